package app.loadstate;

import java.util.Date;

import javax.inject.Inject;

import registration.RegistrationPresenter;

/**
 * Keeps what the calling-points screen last showed in its header: the title and the details line
 * (from where, when, and the duration as ready-made text), for the screen to read back.
 */
public class LoadStateViewImpl implements LoadStateView {
    private String title;
    private String details;
    private RegistrationPresenter item;

    @Inject
    public LoadStateViewImpl() {
    }

    @Override
    public void showTitle(String str) {
        title = str;
    }

    @Override
    public void showDetails(String from, Date date, String duration) {
        StringBuilder text = new StringBuilder();
        if (from != null) text.append(from);
        if (date != null) text.append(text.length() > 0 ? " · " : "")
                .append(new java.text.SimpleDateFormat("HH:mm", java.util.Locale.UK).format(date));
        if (duration != null) text.append(text.length() > 0 ? " · " : "").append(duration);
        details = text.toString();
    }

    @Override
    public void showItem(RegistrationPresenter step) {
        item = step;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
