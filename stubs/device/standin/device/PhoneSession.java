// Stand-in for the phone (a device): one phone session under Robolectric. It starts the stand-in
// server unless one answers at the app's server_url, starts the app from its launcher, then reads
// one command a line from standard input and prints each answer. Run: ./phone
package standin.device;

import com.obtevan.wen.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import standin.server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    @Test
    public void session() throws Exception {
        Server server = Server.ensure(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        System.out.println(server == null ? "joined the server that answers at the app's server_url" : "started the stand-in server");
        String id = System.getProperty("phone.id", UUID.randomUUID().toString().substring(0, 8));
        System.out.println("phone " + id);
        Phone phone = new Phone(id);
        phone.settle(100);
        System.out.println("→ " + phone.current().getClass().getSimpleName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (!line.trim().isEmpty()) {
                System.out.print(phone.run(line));
            }
            System.out.print("> ");
            System.out.flush();
        }
        if (server != null) {
            server.stop();
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneSession.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
