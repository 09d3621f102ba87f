package app.main;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.selridex.app.model.route.Disruption;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * What the calling-points screen asks of the activity that hosts it. An activity implementing
 * {@link Host} handles both requests itself. Otherwise the disruptions are listed in a dialog and a
 * re-plan ends the host with the journey as its result (extras origin, destination, date, title).
 */
public class ParentController {

    /** An activity that opens disruption lists and plans journeys itself. */
    public interface Host {
        void openDisruptions(List<Disruption> disruptions);

        void planJourney(String origin, String destination, Date date, String title);
    }

    private final Activity activity;

    @Inject
    public ParentController(Activity activity) {
        this.activity = activity;
    }

    public void openDisruptions(List<Disruption> disruptions) {
        if (disruptions == null || disruptions.isEmpty()) return;
        if (activity instanceof Host) {
            ((Host) activity).openDisruptions(disruptions);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Disruption d : disruptions) {
            if (d.getAttributes() == null) continue;
            if (text.length() > 0) text.append("\n\n");
            text.append(d.getAttributes().getTitle());
            if (d.getAttributes().getDescription() != null) {
                text.append('\n').append(d.getAttributes().getDescription());
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(com.firsthulltrains.R.string.h11_disruptions_title)
                .setMessage(text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void planJourney(String origin, String destination, Date date, String title) {
        if (activity instanceof Host) {
            ((Host) activity).planJourney(origin, destination, date, title);
            return;
        }
        Intent result = new Intent()
                .putExtra("origin", origin)
                .putExtra("destination", destination)
                .putExtra("title", title);
        if (date != null) result.putExtra("date", date.getTime());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
