/*
 * Common supertype of the model classes; only subclasses or same-package code can call its
 * constructor.
 */
package au.com.priritra.tropo.model;

public class TropoBase {
    protected TropoBase(){}
}
