package s5;

import java.util.List;

import app.poster.maker.postermaker.flyer.designer.main.SeeAllActivity;

// Adds each aspect ratio it is told of to the list it was given.
public class AspectRatioCollector implements SeeAllActivity.AspectRatioCallback {
    private final List<Double> aspectRatios;

    public AspectRatioCollector(List<Double> aspectRatios) {
        this.aspectRatios = aspectRatios;
    }

    @Override
    public void onAspectRatio(double aspectRatio) {
        aspectRatios.add(aspectRatio);
    }
}
