/*
 * Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (not served by any
 * registry): a plain hint laid over the whole activity. It dims the screen with the mask colour,
 * leaves a circle or rectangle open over the target view and shows the content text under or
 * above it; a touch dismisses it when dismissOnTouch is set. A singleUse id is remembered in
 * shared preferences once shown, and that hint is never shown again.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private static final String PREFS_NAME = "material_showcaseview_prefs";

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final Rect targetRect = new Rect();
    private final TextView contentView;
    private View target;
    private boolean circleShape = true;
    private boolean fullWidth;
    private int shapePadding = 10;
    private boolean dismissOnTouch;
    private int delay;
    private String singleUseId;
    private IShowcaseListener listener;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#dd335075"));
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        contentView.setTextSize(18);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(40, 20, 40, 20);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the hint on the activity after the delay, unless it is a singleUse hint already shown. */
    private void show(Activity activity) {
        if (singleUseId != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (prefs.getBoolean("status_" + singleUseId, false)) {
                return;
            }
            prefs.edit().putBoolean("status_" + singleUseId, true).apply();
        }
        postOrRun(activity, () -> {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onShowcaseDisplayed(this);
            }
        });
    }

    private void postOrRun(Activity activity, Runnable action) {
        if (delay > 0) {
            activity.getWindow().getDecorView().postDelayed(action, delay);
        } else {
            activity.runOnUiThread(action);
        }
    }

    private void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onShowcaseDismissed(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        target.getGlobalVisibleRect(targetRect);
        int[] own = new int[2];
        getLocationOnScreen(own);
        targetRect.offset(-own[0], -own[1]);
        if (fullWidth) {
            targetRect.left = 0;
            targetRect.right = getWidth();
        }
        targetRect.inset(-shapePadding, -shapePadding);
        int textHeight = contentView.getMeasuredHeight();
        boolean below = targetRect.centerY() < (bottom - top) / 2;
        int textTop = below ? targetRect.bottom : targetRect.top - textHeight;
        contentView.layout(0, textTop, right - left, textTop + textHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        maskPath.reset();
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circleShape) {
            float radius = Math.max(targetRect.width(), targetRect.height()) / 2f;
            maskPath.addCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), radius, Path.Direction.CW);
        } else {
            maskPath.addRect(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentView.setText(text);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.maskPaint.setColor(maskColour);
            return this;
        }

        public Builder setDelay(int delayInMillis) {
            showcaseView.delay = delayInMillis;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        public Builder withCircleShape() {
            showcaseView.circleShape = true;
            return this;
        }

        public Builder withRectangleShape(boolean fullWidth) {
            showcaseView.circleShape = false;
            showcaseView.fullWidth = fullWidth;
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        /** The hint is laid over the whole decor view, navigation bar included, so this asks for nothing more. */
        public Builder renderOverNavigationBar() {
            return this;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
