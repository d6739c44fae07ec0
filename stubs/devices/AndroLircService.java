package devices;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AndroLirc IR service, the Binder that IrServiceBinder binds with the intent
 * action {@link #ACTION} and calls with transaction 0x00ffffff: an int function (1 transmit, 3
 * reception test, 4 restart hardware), for a transmit followed by the Pronto code, repeat count and
 * delay. It answers one int: 1 on success, -1 for a code that is not Pronto hex, -3 when the code's
 * length does not match its burst counts, 0 for an unknown function. Each accepted call is recorded
 * in {@link #sent}: "code|repeat|delay", "test" or "restart".
 */
public class AndroLircService extends Binder {
    public static final String ACTION = "com.ixrovik.androlirc.SEND_PRONTO_IR_CODE";
    /** Each accepted call. */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private static final int CALL = 0x00ffffff;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != CALL) {
            return super.onTransact(code, data, reply, flags);
        }
        int result;
        switch (data.readInt()) {
            case 1:
                String ir = data.readString();
                int repeat = data.readInt();
                int delay = data.readInt();
                result = checkPronto(ir);
                if (result == 1) {
                    sent.add(ir + "|" + repeat + "|" + delay);
                }
                break;
            case 3:
                sent.add("test");
                result = 1;
                break;
            case 4:
                sent.add("restart");
                result = 1;
                break;
            default:
                result = 0;
                break;
        }
        if (reply != null) {
            reply.writeInt(result);
        }
        return true;
    }

    /** A raw Pronto code: "0000", frequency word, two burst-pair counts, then the bursts. */
    private static int checkPronto(String ir) {
        String[] words = ir == null ? new String[0] : ir.trim().split("\\s+");
        if (words.length < 4 || !words[0].equals("0000")) {
            return -1;
        }
        int[] values = new int[words.length];
        for (int i = 0; i < words.length; i++) {
            if (!words[i].matches("[0-9a-fA-F]{4}")) {
                return -1;
            }
            values[i] = Integer.parseInt(words[i], 16);
        }
        if (values[1] == 0) {
            return -1;
        }
        return words.length == 4 + 2 * (values[2] + values[3]) ? 1 : -3;
    }
}
