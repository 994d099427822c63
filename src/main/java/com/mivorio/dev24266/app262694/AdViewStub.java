/*
 * AdViewBase subclass that adds nothing and only calls the no-argument parent constructor.
 */
package com.mivorio.dev24266.app262694;

public final class AdViewStub extends AdViewBase {

	
	public AdViewStub() {
		super();
	}
}
