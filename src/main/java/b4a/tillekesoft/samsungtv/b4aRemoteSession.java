/*
 * Wraps a RemoteSession for the B4A runtime. Initialize saves the connection values and wraps a
 * session built by the constructor. Connect replaces the wrapped object with one from
 * RemoteSession.create. sendCode forwards keys to whatever object is wrapped. The session field
 * records whether Connect or a rebuild in sendCode has run, and uninitialize destroys the wrapped
 * object only when that field is set.
 */
package b4a.tillekesoft.samsungtv;

import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

@BA.Version(1.40f)
@BA.ShortName("RemoteSession") 
@BA.Author(value="example_author")
public class b4aRemoteSession extends AbsObjectWrapper<RemoteSession> {
    /**
     * Tag shared by every Log.v call here.
     */
    private static final String TAG = "TAG_B4AWrapper";
    
    private RemoteSession session;
    private String b4amyword;
    private String applicationName;
    private String uniqueId;
    private String host;
    private int port;
	private String myword;

    public void Initialize(String b4aapplicationName, String b4auniqueId, String b4ahost, int b4aport) throws IOException, ConnectionDeniedException, TimeoutException
    {
        this.applicationName = b4aapplicationName;
        this.uniqueId = b4auniqueId;
        // A null id is stored as an empty string, and that saved copy is what Connect and the
        // rebuild in sendCode pass on.
        if (this.uniqueId == null)    // Ensure uniqueId not null
        {
            this.uniqueId = "";
        }
        this.host = b4ahost;
        this.port = b4aport;
        this.b4amyword = "anything";
        this.myword = "anything";

        Log.v(TAG, "Initvalues are " + b4aapplicationName + "-" + b4auniqueId + "-" + b4ahost + "-" + b4aport);
        // After this, getObject returns this session, but the session field stays null until
        // Connect or sendCode assigns it.
        setObject(new RemoteSession(b4aapplicationName, b4auniqueId, b4ahost, b4aport, b4amyword));
    
    }

    public void Connect() throws IOException, ConnectionDeniedException, TimeoutException
    {
        Log.v(TAG, "Connecting");
        // Reads the fields Initialize filled, so Initialize has to be called first.
        session = RemoteSession.create(applicationName, uniqueId, host, port, myword);
        setObject(session);
    }

    public void sendCode(String mykey) throws UnknownHostException, IOException, InterruptedException, ConnectionDeniedException, TimeoutException
        {
        Log.v(TAG, "Before sendcode values are " + this.applicationName + "-" + this.uniqueId + "-" + this.host + "-" + this.port);
        Log.v(TAG, "Session value is " + session);
        
        // With no session, the wrapper is rebuilt from the values saved by Initialize, so
        // Initialize must have run first; it is then the session that later keys and
        // uninitialize use.
        if(session == null)        
        {
            this.Initialize(this.applicationName, this.uniqueId,  this.host, this.port);
            session = getObject();
        }
        // A null key only makes sure a session exists and sends nothing.
        if(mykey!= null)
        {
            Log.v(TAG, "Launching sendkey");
            getObject().sendKey(mykey);
        }
    }

    public void uninitialize()
    {

        Log.v(TAG, "Uninitializing C-Series Sender...");
        // With session still null, nothing is destroyed, even if Initialize wrapped an object.
        if (session != null)
        {
            getObject().destroy();
            Log.v(TAG, "...Uninitialized C-Series Sender");
        }
        else
        {
            Log.v(TAG, "...Nothing to uninitialize, session is null");
        }
    }
}
