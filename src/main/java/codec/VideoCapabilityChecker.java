/*
 * Decides how well a device's video decoder handles a given size and frame rate by checking its
 * advertised performance points, and returns 0, 1 or 2. getDecoderSupport checks the API level and
 * the cached fallback flag first. PerformanceProbe.queryPerformance then matches a target point
 * against the decoder's list through findCoverage. The first time a request is not covered,
 * needsSoftwareFallback probes the AVC decoders at 1280x720 and 60 fps, and the static
 * cachedResult keeps that answer for all later calls.
 */
package codec;

import android.media.MediaCodecInfo;
import android.os.Build;

import java.util.List;

abstract class VideoCapabilityChecker {
    /**
     * Null until the first uncovered lookup. Once it is true, getDecoderSupport returns 0 without
     * looking at performance points.
     */
    private static Boolean cachedResult;

    public static int getDecoderSupport(MediaCodecInfo.VideoCapabilities videoCaps, int width, int height, double frameRate) {
        // getSupportedPerformancePoints exists only from API 29, so older devices get 0.
        if (Build.VERSION.SDK_INT < 29) {
            return 0;
        }
        Boolean bool = cachedResult;
        // Once the fallback is known to be needed, performance points are not consulted
        if (bool != null && bool.booleanValue()) {
            return 0;
        }
        return PerformanceProbe.queryPerformance(videoCaps, width, height, frameRate);
    }

    private abstract static class PerformanceProbe {
        public static int queryPerformance(MediaCodecInfo.VideoCapabilities videoCaps, int width, int height, double frameRate) {
            List<MediaCodecInfo.VideoCapabilities.PerformancePoint> points = videoCaps.getSupportedPerformancePoints();
            if (points == null || points.isEmpty()) {
                return 0;
            }
            CodecWarmup.warmUp();
            // The int cast drops the fraction, so 29.97 fps is matched as 29.
            int result = findCoverage(points, PerformancePointFactory.create(width, height, (int) frameRate));
            // Only the first uncovered result runs the AVC probe. A covered result (2) never sets
            // the cache.
            if (result == 1 && VideoCapabilityChecker.getCachedResult() == null) {
                VideoCapabilityChecker.cachedResult = needsSoftwareFallback();
                if (VideoCapabilityChecker.getCachedResult().booleanValue()) {
                    return 0;
                }
            }
            return result;
        }

        private static int probeAvcPerformance(boolean isSecureMode) {
            try {
                androidx.media3.common.a_2 format = new androidx.media3.common.a_2.b_2().y0("video/avc").P();
                if (format.o == null) {
                    return 0;
                }
                // The first decoder with a non-empty performance point list decides the answer,
                // and any later decoders are not checked.
                List<DecoderInfo> decoderInfos = DecoderUtil.getDecoderInfos(DecoderSelector.DEFAULT, format, isSecureMode, false);
                for (int i = 0; i < decoderInfos.size(); i++) {
                    if (decoderInfos.get(i).mediaCodecInfo != null) {
                        MediaCodecInfo.VideoCapabilities videoCaps = decoderInfos.get(i).mediaCodecInfo.getVideoCapabilities();
                        if (videoCaps != null) {
                            List<MediaCodecInfo.VideoCapabilities.PerformancePoint> points = videoCaps.getSupportedPerformancePoints();
                            if (points != null && !points.isEmpty()) {
                                CodecWarmup.warmUp();
                                return findCoverage(points, PerformancePointFactory.create(1280, 720, 60));
                            }
                        }
                    }
                }
                return 0;
            } catch (DecoderUtil.DecoderQueryException e) {
                return 0;
            }
        }

        /**
         * Returns 2 as soon as any point covers the target and 1 when none does. Callers use 0 for
         * the separate case where there is no data.
         */
        private static int findCoverage(List<MediaCodecInfo.VideoCapabilities.PerformancePoint> points, MediaCodecInfo.VideoCapabilities.PerformancePoint target) {
            for (int i = 0; i < points.size(); i++) {
                if (points.get(i).covers(target)) {
                    return 2;
                }
            }
            return 1;
        }

        /**
         * Rules for the two AVC probes: when both are nonzero, the result is false only if both
         * are 2, so clear 2 and secure 1 gives true. Clear 0 always gives true. With secure 0 the
         * result is clear != 2, so clear 2 and secure 0 gives false.
         */
        private static boolean needsSoftwareFallback() {
            if (Build.VERSION.SDK_INT >= 35) {
                return false;
            }
            int clearCoverage = probeAvcPerformance(false);
            int secureCoverage = probeAvcPerformance(true);
            if (clearCoverage != 0 && secureCoverage != 0) {
                return (clearCoverage == 2 && secureCoverage == 2) ? false : true;
            }
            if (clearCoverage == 0) {
                return true;
            }
            return clearCoverage != 2;
        }
    }

    static Boolean getCachedResult() {
        return cachedResult;
    }
}
