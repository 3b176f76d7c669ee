/*
 * Carries an OctetSeq value as a Streamable, so OctetSeqHelper can insert it into a CORBA Any.
 * Its type code is OctetSeqHelper's alias, the one that extract checks for.
 */
package org.omg.IIOP;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Holder class for the OctetSeq IDL type.
 */

public final class OctetSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    public byte[] value;

    public OctetSeqHolder ( final byte[] initial )
    {
        value = initial;
    }

    public void _read ( final InputStream in )
    {
        value = OctetSeqHelper.read ( in );
    }

    public void _write ( final OutputStream out )
    {
        OctetSeqHelper.write ( out, value );
    }

    public TypeCode _type()
    {
        return OctetSeqHelper.type();
    }

}
