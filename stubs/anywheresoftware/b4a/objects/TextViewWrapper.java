package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * Stand-in for the B4A runtime's text view wrapper: text, text size (sp, as TextView.setTextSize),
 * colour, typeface and gravity of the held TextView.
 */
public class TextViewWrapper<T> extends ViewWrapper<T> {
    private TextView text() {
        return (TextView) getObject();
    }

    public String getText() {
        return text().getText().toString();
    }

    public void setText(CharSequence value) {
        text().setText(value);
    }

    public float getTextSize() {
        return text().getTextSize() / text().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float size) {
        text().setTextSize(size);
    }

    public void setTextColor(int color) {
        text().setTextColor(color);
    }

    public void setTypeface(android.graphics.Typeface typeface) {
        text().setTypeface(typeface);
    }

    public void setGravity(int gravity) {
        text().setGravity(gravity);
    }
}
