/*
 * Circle summary that shows a smoothie's calories and preparation minutes. Every constructor
 * inflates circle_view_layout and sets the two fixed unit labels; setSmoothie then fills the two
 * number labels from the given Smoothie.
 */
package de.briratia.smoothiesice.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.briratia.smoothiesice.R;
import de.briratia.smoothiesice.model.Smoothie;

public class SummaryCircleView extends RelativeLayout {


    private Smoothie smoothie;

    private TextView kcalLabel;
    private TextView kcalTextLabel;
    private TextView minuteLabel;
    private TextView minuteTextLabel;

    public SummaryCircleView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SummaryCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SummaryCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * The unit texts come from string resources and are not changed again after inflation.
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.circle_view_layout, this);
        kcalLabel =  (TextView) findViewById(R.id.kcalLabel);
        kcalLabel.setText(context.getResources().getString(R.string.kcal));
        kcalTextLabel =  (TextView) findViewById(R.id.kcalText);
        minuteLabel =  (TextView) findViewById(R.id.minuteLabel);
        minuteLabel.setText(context.getResources().getString(R.string.minuteUnit));
        minuteTextLabel =  (TextView) findViewById(R.id.minuteText);
    }


    public Smoothie getSmoothie() {
        return smoothie;
    }

    /**
     * The smoothie must be non-null. Both values are formatted with %d, which requires integral
     * types and uses the default locale, so a kcal of 250 shows as 250.
     */
    public void setSmoothie(Smoothie smoothie) {
        this.smoothie = smoothie;
        kcalTextLabel.setText(String.format("%d",this.smoothie.getKcal()));
        minuteTextLabel.setText(String.format("%d",this.smoothie.getPreparation_time()));

    }


    /**
     * Only delegates to RelativeLayout, so child placement is unchanged.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
