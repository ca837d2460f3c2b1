/*
 * Footer layout holding a share button. inflateLayout attaches the views of
 * share_footer_view_layout to this view and exposes the button through the public shareButton
 * field, so callers can add their own click handling.
 */
package de.briratia.smoothiesice.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import de.briratia.smoothiesice.R;

public class ShareFooterView extends RelativeLayout {
    public Button shareButton;

    public ShareFooterView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ShareFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ShareFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.share_footer_view_layout, this);
        // The button is looked up right after inflating into this view, so it is available as soon
        // as any constructor returns.
        shareButton = (Button) findViewById(R.id.shareButton);
    }

}
