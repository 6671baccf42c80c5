/*
 * Empty marker type for the controller object that tap handlers receive.
 */
package com.fenvatix.koreanlettersapp.touch;

public interface SingleTapUpViewController {}
