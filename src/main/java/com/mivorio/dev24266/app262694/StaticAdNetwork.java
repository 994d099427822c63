package com.mivorio.dev24266.app262694;

/**
 * A network that is switched off here: like EmptyAdNetwork, never available and with no view.
 */
public final class StaticAdNetwork extends EmptyAdNetwork {
}
