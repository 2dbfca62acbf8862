package jp.evteren.hitandblow.adapter.data;

import java.io.Serializable;

/**
 * ListViewにセットするデータ群
 * 
 *
 */
public interface BaseAdapterData extends Serializable {
}
