package callback;

import tooltipcallback.TooltipCallback;

/** The editor's tooltip dismiss callback, as one of its pieces names it. */
public interface Callback2 extends TooltipCallback {
}
