package app.invision.radbotreceiver;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README "Start"): starts the app as Android does, in Robolectric, against the
 * fleet-server stand-in on this machine, signs in with the given name and password and prints what
 * the home screen shows. Not a test: surefire runs only *Test classes.
 * Usage: Start USERNAME PASSWORD
 */
public class Start {
    public static void main(String[] args) {
        if (args.length < 2 || args[0].isEmpty() || args[1].isEmpty()) {
            System.err.println("usage: mvn -q test-compile exec:exec@start -Dusername=NAME -Dpassword=PASSWORD");
            System.exit(2);
        }
        System.setProperty("start.username", args[0]);
        System.setProperty("start.password", args[1]);
        Result result = new JUnitCore().run(HomeScreenRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getMessage());
        }
        // Threads of the app (OkHttp, socket.io) would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
