/*
 * Turns a list of SmoothieDetailItem rows into key/value views from smoothie_detail_kv_element,
 * choosing how to fill each row from its RowType. getView recycles rows through a ViewHolder tag,
 * clears both text fields, then fills them according to the row type. getListViewHeight measures
 * each item's key text so a caller can size the list's container.
 */
package de.briratia.smoothiesice.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.cells.SmoothieDetailItem;
import de.briratia.smoothiesice.cells.SmoothieDetailKVItem;

import java.util.ArrayList;

public class SmoothieDetailsAdapter extends ArrayAdapter<SmoothieDetailItem> {

    private Context context;
    private ArrayList<SmoothieDetailItem> items;
    private LayoutInflater inflater;


    public SmoothieDetailsAdapter(Context context,ArrayList<SmoothieDetailItem>items) {
        super(context, R.layout.smoothie_detail_kv_element, items);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SmoothieDetailItem item = getItem(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = inflater.inflate(R.layout.smoothie_detail_kv_element, parent, false);
            viewHolder.keyTextView = (TextView) convertView.findViewById(R.id.keyTextView);
            viewHolder.valueTextView = (TextView) convertView.findViewById(R.id.valueTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Recycled rows may still hold text from another item, so both fields are emptied before
        // the type decides which ones to fill. As a result, header and text rows show an empty
        // value field.
        viewHolder.keyTextView.setText("");
        viewHolder.valueTextView.setText("");

        switch (item.getItemType()) {
            case HEADER_ITEM:
                viewHolder.keyTextView.setText(item.getKey());
                viewHolder.keyTextView.setTypeface(null, Typeface.BOLD);
                viewHolder.keyTextView.setBackgroundColor(getContext().getResources().getColor(R.color.grey_extralight));
                // Header rows stretch the key field to the full row width by changing its layout
                // params directly.
                viewHolder.keyTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case KV_ITEM: {
                viewHolder.keyTextView.setText(item.getKey());

                // The cast relies on KV_ITEM items being SmoothieDetailKVItem instances, since
                // that constructor is the one that sets this type.
                SmoothieDetailKVItem kvItem = (SmoothieDetailKVItem) item;
                viewHolder.valueTextView.setText(kvItem.getValue());
            }
            break;
            case TEXT_ITEM: {
                viewHolder.keyTextView.setText(item.getKey());
            }
            break;

            default:
                break;

        }

        return convertView;
    }

    /**
     * Returns the combined Height of each List Item.
     * This could be used to size the Container for the Adapter
     * @return List Item Height in Pixel dependant on the ITems which should be shown.
     */
    public int getListViewHeight(){
        // Measures each key with a Paint using the default typeface at the font_small dimension
        // and adds up the bounds heights. For example, keys measuring 18, 18 and 22 pixels give
        // 58, and an empty list gives 0. Only the glyphs' tight single-line bounds count, not
        // padding or the value text.
        int height = 0;
        Paint p = new Paint();
        p.setTypeface(Typeface.DEFAULT);
        p.setTextSize(getContext().getResources().getDimension(R.dimen.font_small));
        Rect bounds = new Rect();
        for (int i=0;i<items.size();i++){
            SmoothieDetailItem detailItem = items.get(i);
            p.getTextBounds(detailItem.getKey(),0,detailItem.getKey().length(),bounds);
            height+= bounds.height();
        }

        return height;
    }


    private static class ViewHolder {
        private TextView keyTextView;
        private TextView valueTextView;
    }


}
