/*
 * Launches the app under Robolectric the way a launcher does and walks its first screens, printing
 * each screen's title and visible texts to standard output while the app's own standard error goes
 * to a log file in the temp directory. The path runs from the start screen, to the screen it
 * starts after three simulated seconds, to any advert the home screen opens, and then to the
 * Choice tab's rows once the server has filled them. Each next screen is read from the previous
 * activity's shadow, so these steps only work in this order.
 */
package cn.raldadex.apps.citymanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric with the stand-in server, and prints what its screens show.
 * Run by the README's start command: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Set once by HunterServer.start before the test runs, and only printed.
     */
    private static String serverUrl;
    /**
     * Captured when the instance is built, before start() swaps System.err, so the report always
     * goes to the real standard output.
     */
    private final PrintStream out = System.out;

    @BeforeClass
    public static void server() throws IOException {
        serverUrl = server.HunterServer.start();
    }

    @Test
    public void start() throws Exception {
        File log = new File(System.getProperty("java.io.tmpdir"), "hunter-start.log");
        PrintStream err = System.err;
        // Autoflush is on so the log holds everything written even if run() throws; the finally
        // block puts the old stream back either way.
        System.setErr(new PrintStream(new FileOutputStream(log), true));
        try {
            run();
        } finally {
            System.setErr(err);
        }
        out.println();
        out.println("(the app's own log: " + log + ")");
    }

    private void run() throws IOException, ClassNotFoundException {
        out.println();
        out.println("Hunter: the stand-in server is at " + serverUrl);

        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // their texts are read.
        Activity splash = Robolectric.buildActivity(activity(launch), launch).setup().get();
        show("Start screen (" + launch.getComponent().getShortClassName() + ")", splash, Screens.texts(splash.getWindow().getDecorView()));

        // Gives the start screen 3000 ms to launch its successor; getNextStartedActivity returns
        // null if it launched nothing, and the next line would then fail on the null intent.
        Screens.pass(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(activity(next), next).setup().get();
        // Passing null texts makes show print only the title, because the bottom bar's texts are
        // printed on their own line.
        show("Home screen (" + next.getComponent().getShortClassName() + ")", home, null);
        out.println("  bottom bar: " + String.join(" | ", Screens.texts(home.findViewById(R.id.layout_home_tabbar))));

        // The home screen may or may not start a screen over itself; null means it started none.
        Intent advertIntent = shadowOf(home).getNextStartedActivity();
        if (advertIntent != null) {
            Activity advert = Robolectric.buildActivity(activity(advertIntent), advertIntent).setup().get();
            out.println("  over it, " + advertIntent.getComponent().getShortClassName() + ": "
                    + (advert.isFinishing() ? "(no start page today)" : "the start page's picture | " + String.join(" | ", Screens.texts(advert.getWindow().getDecorView()))));
        }

        // the Choice tab waits for the city (none is known on a first start), then asks the server
        Screens.pass(10000);
        RecyclerView rows = home.findViewById(R.id.rv_fragment_choice);
        Screens.waitUntil("the Choice tab", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        out.println("  Choice tab:");
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only the rows near its visible area, so each position is
            // scrolled to and given 50 ms first; rows still unbound return a null holder and are
            // skipped.
            rows.scrollToPosition(i);
            Screens.pass(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null) {
                List<String> texts = Screens.texts(row.itemView);
                // Rows with no text are labelled by kind, and numbering starts at 1, so position 0
                // prints as "1.".
                out.println("    " + (i + 1) + ". " + (texts.isEmpty() ? "(" + kind(row.itemView) + ")" : String.join(" | ", texts)));
            }
        }
    }

    private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
        // Turns the intent's target into a class that Robolectric can build; asSubclass throws
        // ClassCastException if the target is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private void show(String name, Activity activity, List<String> texts) {
        out.println();
        out.println(name + ", title \"" + activity.getTitle() + "\"");
        if (texts != null) {
            out.println("  shows: " + (texts.isEmpty() ? "(the logo, no text)" : String.join(" | ", texts)));
        }
    }

    private static String kind(View view) {
        // A textless row that contains the banner pager counts as banner pictures, and any other
        // textless row counts as plain pictures.
        return view.findViewById(R.id.vp_choice_holder_banner) != null ? "banner pictures" : "pictures";
    }
}
