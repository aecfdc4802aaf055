/*
 * Empty marker interface with no methods; AppEngine implements it.
 */
package com.gc.ccgoldminer;

public interface KeepClass {

}
