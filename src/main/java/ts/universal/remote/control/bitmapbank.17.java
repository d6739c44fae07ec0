package ts.universal.remote.control;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds the skin's cached button bitmaps and applies panel and button backgrounds, looking in the
 * skin folder's NamedViews first and then in the assets.
 */
public class bitmapbank extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common __c = null;
	public BitmapDrawable nextEnabledDrawable = null;
	public BitmapDrawable nextPressedDrawable = null;
	public BitmapDrawable prevEnabledDrawable = null;
	public BitmapDrawable prevPressedDrawable = null;
	public int nextHeight = 0;
	public int prevHeight = 0;
	public BitmapDrawable defaultPressedDrawable = null;
	public BitmapDrawable disabledDrawable = null;
	public BitmapDrawable activeDrawable = null;
	public String skinFolder = "";
	public ini settings = null;
	
	public String setPanelBackground(PanelWrapper panel, String panelName, String filename) throws Exception {
		String returnValue = "";
		CanvasWrapper.BitmapWrapper bmpPanel = new CanvasWrapper.BitmapWrapper();
		// An empty filename takes the default for a known panel name; an unknown name leaves it
		// empty, which gives the solid gray background.
		if (filename.equals(""))
		{
			switch (BA.switchObjectToInt(panelName, "SplashBG", "RemoteBG", "TopBG", "LeftBG", "RightBG", "BottomBG")) {
				case 0:
					filename = "splashback.png";
					break;
				case 1:
					if (ini.screenOrientation == 1)
					{
						filename = "background_portrait.png";
					}
					else
					{
						filename = "background.png";
					}
					break;
				case 2:
					filename = "border_top.png";
					break;
				case 3:
					filename = "border_left.png";
					break;
				case 4:
					filename = "border_right.png";
					break;
				case 5:
					filename = "bar.png";
					break;
			}
		}
		if (!filename.equals(""))
		{
			if (filename.contains(File.getDirRootExternal()))
			{
				try
				{
					// A full path is split at the last slash, e.g. root + "/x/Bg.PNG" gives the
					// folder root + "/x/" and the file "bg.png".
					bmpPanel.Initialize(filename.substring(0, filename.lastIndexOf("/") + 1), filename.substring(filename.lastIndexOf("/") + 1).toLowerCase().replace("ı", "i"));
				}
				catch (Exception e)
				{
					ba.setLastException(e);
					// Every load failure clears filename so the panel falls back to the solid
					// color below.
					filename = ""; 
				}
			}
			else if (filename.contains("/"))
			{
				try
				{
					bmpPanel.Initialize(File.getDirRootExternal() + "/", filename.toLowerCase().replace("ı", "i"));
				}
				catch (Exception e)
				{
					ba.setLastException(e);
					filename = ""; 
				}
			}
			else
			{
				try // skin folder first, then assets
				{
					if (File.Exists(File.getDirRootExternal() + "/" + skinFolder + "/" + "NamedViews/", filename.toLowerCase().replace("ı", "i")))
					{
						bmpPanel.Initialize(File.getDirRootExternal() + "/" + skinFolder + "/" + "NamedViews/", filename.toLowerCase().replace("ı", "i"));
					}
					else
					{
						bmpPanel.Initialize(File.getDirAssets(), filename.toLowerCase().replace("ı", "i"));
					}
				}
				catch (Exception e) // there is no file, use the default background
				{
					ba.setLastException(e);
					filename = ""; 
				}
			}
		}
		if (filename.equals(""))
		{
			panel.setColor(Colors.ARGB(255, 60, 60, 60));
		}
		else
		{
			panel.SetBackgroundImage(bmpPanel.getObject());
		}
		return returnValue;
	}
	
	public String setButtonDrawables(ButtonWrapper button, String buttonName) throws Exception {
		String returnValue = "";
		StateListDrawable btnBackColor = new StateListDrawable();
		btnBackColor.Initialize();
		BitmapDrawable enabledDrawable = new BitmapDrawable();
		BitmapDrawable pressedDrawable = new BitmapDrawable();
		int btnHeight = 0;
		// In a Turkish locale toUpperCase turns "i" into a dotted "İ", so it is mapped back before
		// matching; the "ı" replacements undo the same effect of toLowerCase.
		switch (BA.switchObjectToInt(buttonName.toUpperCase().replace("İ", "I"), "NEXTFP", "PREVFP")) {
			case 0:
				// These share the wrapper objects held in the fields, so loading them below also
				// loads the cached drawables.
				enabledDrawable = nextEnabledDrawable;
				pressedDrawable = nextPressedDrawable;
				// The height from the previous call is compared below, and the current height is
				// stored for the next call, so bitmaps reload only when the button's height
				// changes. Other names start at height 0 and load every time.
				btnHeight = nextHeight;
				nextHeight = button.getHeight();
				break;
			case 1:
				enabledDrawable = prevEnabledDrawable;
				pressedDrawable = prevPressedDrawable;
				btnHeight = prevHeight;
				prevHeight = button.getHeight();
				break;
		}
		if (Common.Not(enabledDrawable.IsInitialized()) || btnHeight != button.getHeight())
		{
			try //named button
			{
				enabledDrawable.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + skinFolder + "/" + "NamedViews/", buttonName.toLowerCase().replace("ı", "i") + ".png", button.getWidth(), button.getHeight()).getObject());
			}
			catch (Exception e) //default button
			{
				ba.setLastException(e);
				enabledDrawable.Initialize(Common.LoadBitmapSample(File.getDirAssets(), buttonName.toLowerCase().replace("ı", "i") + ".png", button.getWidth(), button.getHeight()).getObject());
			}
		}
		if (Common.Not(pressedDrawable.IsInitialized()) || btnHeight != button.getHeight())
		{
			try 
			{
				pressedDrawable.Initialize(Common.LoadBitmapSample(File.getDirRootExternal() + "/" + skinFolder + "/" + "NamedViews/", buttonName.toLowerCase().replace("ı", "i") + "_dn.png", button.getWidth(), button.getHeight()).getObject());
			}
			catch (Exception e)
			{
				ba.setLastException(e);
				pressedDrawable.Initialize(Common.LoadBitmapSample(File.getDirAssets(), buttonName.toLowerCase().replace("ı", "i") + "_dn.png", button.getWidth(), button.getHeight()).getObject());
			}
		}

		// StateListDrawable uses the first state that matches, so pressed must be added before
		// enabled or a pressed button would keep its enabled image.
		if (pressedDrawable.IsInitialized())
		{
			btnBackColor.AddState(android.R.attr.state_pressed, pressedDrawable.getObject());
		}
		else
		{
			btnBackColor.AddState(android.R.attr.state_pressed, this.defaultPressedDrawable.getObject());
		}
		btnBackColor.AddState(android.R.attr.state_enabled, enabledDrawable.getObject());
		button.setBackground(btnBackColor.getObject());
		return returnValue;
	}
	
	public String setButtonEnabledState(ButtonWrapper button, boolean state) throws Exception {
		String returnValue = "";
		StateListDrawable btnBackColor = new StateListDrawable();
		btnBackColor.Initialize();
		
		btnBackColor.AddState(android.R.attr.state_pressed, this.activeDrawable.getObject());
		if (state)
		{
			btnBackColor.AddState(android.R.attr.state_enabled, this.activeDrawable.getObject());
		}
		else//disabled
		{
			btnBackColor.AddState(android.R.attr.state_enabled, this.disabledDrawable.getObject());	
		}
		button.setBackground(btnBackColor.getObject());
		return returnValue;
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// No subs are dispatched by name; every call reports SubNotFound.
		return BA.SubDelegator.SubNotFound;
	}
}
