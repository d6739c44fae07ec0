/*
 * Wraps a CIRControl for B4A: ir_initialize creates it with the shared mHandler and must run
 * first, since every other command method uses mControl. Commands return a request UUID as a
 * string, and their outcomes arrive later as messages to mHandler. A learn result is stored in
 * mLearntKey, which the getters read, returning 0 or an empty array until a key has been learnt.
 * mHandler and mLearntKey are static, so every instance shares one handler and the last learnt
 * key.
 */
package com.velrilia.touchsquidhtc1ir;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import anywheresoftware.b4a.BA;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;

import java.util.UUID;

@BA.Version(1.0f)
@BA.ShortName("HTC1IR")
@BA.Author("Example Author")
public class HTC1IR {

	private static final String TAG = "velrilia";
	private CIRControl mControl;
	
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that loads this
	 * class.
	 */
	private static Handler mHandler = new Handler() {
		
		public void handleMessage(Message msg) {
			Log.i(TAG,"handle message:"+msg.what);
			switch (msg.what) {
			  // Transmit result
			  case 2: {
				UUID rid = (UUID) msg.getData().getSerializable("RID");
				Log.i(TAG, "MSG_RET_TRANSMIT_IR Send IR Returned UUID: " + rid);
					// Only an arg1 above zero is logged as an error; otherwise just the UUID is
					// logged.
					if (msg.arg1 > 0) {
					Log.e(TAG, "Error code: " + msg.arg1);
				}
				break;
			}

		    // Learn result
		    case 1: {
				UUID rid = (UUID) msg.getData().getSerializable("RID");
				Log.e(TAG, "MSG_RET_LEARN_IR Receive IR Returned UUID: " + rid);
				// Every learn result overwrites this, including a null one, which sends the
				// getters back to their defaults.
				mLearntKey = (HtcIrData) msg.getData().getSerializable("Result");
				if (mLearntKey != null) {
					Log.i(TAG,"Repeat:"+mLearntKey.getRepeatCount()+
							" Freq:"+mLearntKey.getFrequency()+
							" Frame:"+mLearntKey.getFrame().length);
					}
				else {
					if (msg.arg1 > 0) {
						Log.e(TAG, "Error code: " + msg.arg1);
					}
				}
				break;
			}
			
			// Cancel result
			case 6: {
				Log.i(TAG, "MSG_RET_CANCEL");
				if (msg.arg1 > 0) {
					Log.e(TAG, "Error code: " + msg.arg1);
				}
				break;
			}
            
			default: {
				// Message codes not handled above go to the base Handler.
				super.handleMessage(msg);
				break;
			}
			}
		}
	};
	
	private static HtcIrData mLearntKey;
		
	public void ir_initialize(BA ba) {		
		mControl = new CIRControl(ba.context, mHandler);
	 }

	public String cancelCommand() {
		 // cancelCommand and learnIRCmd return the request's UUID as a string; the outcome arrives
		 // later through mHandler.
		 return mControl.cancelCommand().toString();
	}

	public boolean isStarted() {
		 return mControl.isStarted();
	}

	public String learnIRCmd(int timeout) {
		return mControl.learnIRCmd(timeout).toString();
	}

	public void start() {
		mControl.start();
	}

	public void stop() {
		mControl.stop();			
	}

	/**
	 * rc, freq and data build the HtcIrData; any exception is logged and the string "ERROR" is
	 * returned in place of an id, so callers must check for it.
	 */
	public String transmitIRCmd(int rc, int freq, int[] data, boolean droppable) {
		UUID rid = null;
		 try {
			 rid = mControl.transmitIRCmd(new HtcIrData(rc, freq, data), droppable);
		 }
		 catch (Exception e) {
			 Log.e(TAG,"Error transmitting:"+e.getMessage());
		 }
		return rid == null ? "ERROR" : rid.toString();
	}
	
	public int[] getLearntKeyData() {
		// An empty array, never null, is returned when no key has been learnt.
		int [] frame = new int[0];
		if (mLearntKey != null) {
			frame = mLearntKey.getFrame();
		}
		return frame;		 
	}
	
	public int getLearntFrequency() {
		return mLearntKey == null ? 0 : mLearntKey.getFrequency();
	}
	
	public int getLearntKeyPeriod() {
		return mLearntKey == null ? 0 : mLearntKey.getPeriod();
	}
	
	public int getLearntKeyPeriodTolerance() {
		return mLearntKey == null ? 0 : mLearntKey.getPeriodTolerance();
	}
	
	public int getLearntKeyRepeatCount() {
		return mLearntKey == null ? 0 : mLearntKey.getRepeatCount();
	}
	}
