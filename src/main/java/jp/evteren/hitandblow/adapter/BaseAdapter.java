/*
 * Base list adapter over BaseAdapterData items; it leaves building each row to subclasses.
 */
package jp.evteren.hitandblow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.List;

import jp.evteren.hitandblow.adapter.data.BaseAdapterData;

/**
 * アダプター
 *
 */
public class BaseAdapter extends ArrayAdapter<BaseAdapterData> {
	/**
	 * Stays null here, so a subclass must assign it before any getView call uses it.
	 */
	protected LayoutInflater inflater;

	public BaseAdapter(Context context, List<BaseAdapterData> objects) {
		super(context, 0, objects);
	}

	
}
