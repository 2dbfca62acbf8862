/*
 * Turns each execution history item into one text row of a list, reusing recycled row views where
 * the list offers them.
 */
package jp.evteren.hitandblow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jp.evteren.hitandblow.R;
import jp.evteren.hitandblow.adapter.data.BaseAdapterData;
import jp.evteren.hitandblow.adapter.data.ExecHistoryData;

/**
 * アダプター
 *
 */
public class ExecHistoryAdapter extends BaseAdapter {
	Context context;

	public ExecHistoryAdapter(Context context, List<BaseAdapterData> objects) {
		super(context, objects);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (null == convertView) {
			// A new row is inflated only when there is no recycled view; with a null parent, the
			// root's layout params from the row layout are not applied.
			view = inflater.inflate(R.layout.row, null);
		} else {
			view = convertView;
		}
		
		// Every item must be an ExecHistoryData or the cast throws; a null item leaves a recycled
		// row showing its old text.
		ExecHistoryData data = (ExecHistoryData) getItem(position);
		if (null != data) {
			TextView item = (TextView) view.findViewById(R.id.rowText);
			// For turn 3 and number 1234, the row reads "3) 1234 " followed by the result text.
			item.setText(data.getTurn() + ") " + data.getExecNumber() + " " + data.getExecResult());
		}
		return view;
	}
}
