package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the B4A runtime's Canvas: draws onto a view's background bitmap or onto a mutable
 * bitmap, and measures text (sizes as TextView.setTextSize, scaled by the display's scaled density).
 */
public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;
    private View target;
    private float textScale = Resources.getSystem().getDisplayMetrics().scaledDensity;

    public CanvasWrapper() { }

    /** Draws on a bitmap the size of the view that becomes its background (the old one painted in). */
    public void Initialize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = view.getWidth() > 0 ? view.getWidth() : lp != null ? lp.width : 0;
        int height = view.getHeight() > 0 ? view.getHeight() : lp != null ? lp.height : 0;
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (view.getBackground() != null) {
            view.getBackground().setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            view.getBackground().draw(canvas);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
        target = view;
        textScale = view.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Draws on the given bitmap, which must be mutable. */
    public void Initialize2(Bitmap mutableBitmap) {
        if (!mutableBitmap.isMutable())
            throw new IllegalArgumentException("Bitmap is not mutable");
        bitmap = mutableBitmap;
        canvas = new Canvas(mutableBitmap);
        target = null;
    }

    /** Draws the source rectangle (the whole bitmap when null) of the bitmap into the destination rectangle. */
    public void DrawBitmap(Bitmap source, Rect sourceRect, Rect destRect) {
        canvas.drawBitmap(source, sourceRect, destRect, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        if (target != null)
            target.invalidate();
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper wrapper = new BitmapWrapper();
        wrapper.setObject(bitmap);
        return wrapper;
    }

    private Paint paint(android.graphics.Typeface typeface, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * textScale);
        return paint;
    }

    public float MeasureStringWidth(String text, android.graphics.Typeface typeface, float textSize) {
        return paint(typeface, textSize).measureText(text);
    }

    /** Height of the text's bounds. */
    public float MeasureStringHeight(String text, android.graphics.Typeface typeface, float textSize) {
        Paint paint = paint(typeface, textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // a host without font rendering (Robolectric's legacy graphics) gives empty bounds: the em
        // height, which is the text size in pixels, stands in so that callers' size searches end
        if (bounds.height() == 0 && text.trim().length() > 0)
            return paint.getTextSize();
        return bounds.height();
    }

    /** Stand-in for the B4A runtime's Bitmap: decoded from a file (through File.OpenInput) or made mutable. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public BitmapWrapper() { }

        public void Initialize(String dir, String fileName) throws IOException {
            setObject(decode(dir, fileName, new BitmapFactory.Options()));
        }

        /** Decodes the file subsampled by the largest power of two that keeps it at least width by height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(dir, fileName, options);
            int sample = 1;
            while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
                sample *= 2;
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            setObject(decode(dir, fileName, options));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null && !options.inJustDecodeBounds)
                    throw new IOException("Error loading bitmap: " + fileName);
                return bitmap;
            }
        }
    }

    /** Stand-in for the B4A runtime's Rect. */
    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public RectWrapper() { }

        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
