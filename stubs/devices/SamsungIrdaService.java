package devices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Samsung's "irda" system service, the IR transmitter of Samsung phones, which the app
 * reaches by reflection: write_irsend takes "frequency,d1,d2,..." and is recorded in {@link #sent}
 * (an empty string is the app's probe and is recorded too). {@link #register} installs a new one for
 * every context of the process.
 */
public class SamsungIrdaService {
    /** Each string handed to write_irsend. */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    /** Hook for the start and the tests: makes a new stand-in the phone's "irda" service. */
    public static SamsungIrdaService register() {
        SamsungIrdaService service = new SamsungIrdaService();
        SystemServices.register("irda", service);
        return service;
    }

    public void write_irsend(String code) {
        sent.add(code);
    }
}
