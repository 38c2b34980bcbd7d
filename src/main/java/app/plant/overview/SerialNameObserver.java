package app.plant.overview;

import c.p.t;

public class SerialNameObserver implements t<String> {
    public final MonthChartFragment fragment;

    public SerialNameObserver(MonthChartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows each message as a toast and leaves the value as it is, unlike PlantNameObserver.
     */
    @Override
    public void a(String s) {
        fragment.showToast(s);
    }
}
