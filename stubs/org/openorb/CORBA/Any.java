/*
 * Stand-in, not the real class: the vendor Any that the helpers probe for with Class.forName and
 * test with instanceof. That vendor's ORB is a host program and is not rebuilt here; the ORB in
 * use is JacORB, whose Any is not this class, so the helpers take their read() path. This file
 * only declares the one member the helpers call beyond org.omg.CORBA.Any's own.
 */
package org.openorb.CORBA;

public abstract class Any extends org.omg.CORBA.Any
{
  public abstract org.omg.CORBA.portable.Streamable extract_Streamable ();
}
