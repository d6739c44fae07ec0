/*
 * Exposes a BLNetwork instance to B4A. Init must run first to fetch the instance and store the
 * lowercased event prefix. requestDispatch runs each request on a new thread and returns the
 * result through a "_cmdcallback" event.
 */
package cn.com.broadlink.blnetwork;

import anywheresoftware.b4a.BA;

@BA.Version(1.10f)
@BA.ShortName("OpenSdk64") 
@BA.Author(value="example_author")
public class opensdkwrapper {

    private String eventName;
	private BLNetwork blNetwork = null;
	private BA mba;
	public void Init(final BA ba,String eventname) {
		blNetwork = BLNetwork.getInstanceBLNetwork(BA.applicationContext);
		mba = ba;
		eventName=eventname.toLowerCase();
	}
	
	public void requestDispatch(final String input){
		Thread th = new Thread(new Runnable() {
			public void run() {
				String result=blNetwork.requestDispatch(input);
				// The result is the event's only argument.
				mba.raiseEventFromDifferentThread(this, null, 0, eventName + "_cmdcallback",
					true, new Object[]{result});
			}
		});
			
		th.start();
	}
	
	public String getServerTime(){
		return blNetwork.getServerTime();
	}
}
