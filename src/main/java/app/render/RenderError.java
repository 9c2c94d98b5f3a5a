/*
 * Maps protobuf wire numbers 0 to 3 to render error kinds and back, with forNumber as the single
 * lookup that both the map and the verifier reuse.
 */
package app.render;

import com.google.protobuf.Internal;

public enum RenderError
		implements
		Internal.EnumLite {
	UNSPECIFIED_RENDER_ERROR(
			0),
	IMAGE_FETCH_ERROR(
			1),
	IMAGE_DISPLAY_ERROR(
			2),
	IMAGE_UNSUPPORTED_FORMAT(
			3);

	/**
	 * The protobuf runtime resolves numbers through this map, so it sees the same cases as
	 * forNumber.
	 */
	private static final Internal.EnumLiteMap<RenderError> valueMap = new Internal.EnumLiteMap<RenderError>() {
		@Override
		public RenderError findValueByNumber(
				int number) {
			return RenderError.forNumber(number);
		}
	};
	private final int number;

	@Override
	public final int getNumber() {
		return number;
	}

	public static RenderError forNumber(
			int value) {
		switch (value) {
		case 0:
			return UNSPECIFIED_RENDER_ERROR;
		case 1:
			return IMAGE_FETCH_ERROR;
		case 2:
			return IMAGE_DISPLAY_ERROR;
		case 3:
			return IMAGE_UNSUPPORTED_FORMAT;
		default:
			// Unknown numbers give null instead of throwing, so callers must check for it.
			return null;
		}
	}

	public static Internal.EnumVerifier getVerifier() {
		return RenderErrorVerifier.INSTANCE;
	}

	RenderError(
			int value) {
		this.number = value;
	}

	private static final class RenderErrorVerifier
			implements
			Internal.EnumVerifier {
		static final Internal.EnumVerifier INSTANCE = new RenderErrorVerifier();

		@Override
		public boolean isInRange(
				int number) {
			// Derived from forNumber, so 3 is in range and 4 is not.
			return RenderError.forNumber(number) != null;
		}
	}
}
