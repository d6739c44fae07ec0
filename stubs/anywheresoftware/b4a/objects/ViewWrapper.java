package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T> extends AbsObjectWrapper<T> {
    public static int lastId;
    public int getHeight() { return 0; }
    public int getLeft() { return 0; }
    public Object getTag() { return null; }
    public int getTop() { return 0; }
    public int getWidth() { return 0; }
    public void Initialize(BA a0, String a1) {}
    public void RemoveView() {}
    public void setBackground(android.graphics.drawable.Drawable a0) {}
    public void setColor(int a0) {}
    public void setHeight(int a0) {}
    public void setLeft(int a0) {}
    public void setTag(Object a0) {}
    public void setTop(int a0) {}
    public void setVisible(boolean a0) {}
    public void setWidth(int a0) {}
}
