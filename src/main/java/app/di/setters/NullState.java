/*
 * Marker type with a nested singleton implementation that can only be obtained through
 * SharedInstance.INSTANCE.
 */
package app.di.setters;

public interface NullState {

	final class SharedInstance implements NullState {
		public static final NullState.SharedInstance INSTANCE = new NullState.SharedInstance();
		private SharedInstance(){};
	}
}
