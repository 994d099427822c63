package com.mivorio.dev24266.app262694;

import android.database.DataSetObserver;

/**
 * An observer that ShareActionProvider registers on its chooser model.
 */
abstract class ChooserDataObserver extends DataSetObserver {
}
