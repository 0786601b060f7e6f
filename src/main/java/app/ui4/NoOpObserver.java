package app.ui4;

import androidx.lifecycle.Observer;

// Observer that ignores every value.
public final class NoOpObserver implements Observer {
	/**
	 * Every value, null included, is dropped without any effect.
	 */
	@Override
	public final void onChanged(final Object value) {

	}
}
