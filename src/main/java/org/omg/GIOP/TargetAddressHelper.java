/*
 * Converts the GIOP TargetAddress union between its Java object, CDR streams and CORBA Any values,
 * and builds its union type code on first use. read and write put the AddressingDisposition
 * discriminator first and then only the branch it selects. Both must agree with type on the
 * labels: 0 for object_key, 1 for profile and 2 for ior. extract checks the Any against type
 * before decoding. When the org.openorb.CORBA.Any class is present, extract stores the decoded
 * holder back into the Any.
 */
package org.omg.GIOP;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;
import org.omg.IIOP.OctetSeqHelper;
import org.omg.IOP.TaggedProfileHelper;

/**
 * Utility class for the TargetAddress IDL type.
 */

public class TargetAddressHelper
{


    //
    // Helper to find out whether org.openorb.CORBA.Any is available.
    //
    private static final boolean HAS_OPENORB;

    /**
     * Probes once at class load. A ClassNotFoundException leaves the flag false, and extract then
     * always decodes from the Any's input stream.
     */
    static
    {
        boolean ret = false;
        try
        {
            java.lang.Class.forName ( "org.openorb.CORBA.Any" );
            ret = true;
        }
        catch ( java.lang.ClassNotFoundException ex )
        {
        }

        HAS_OPENORB = ret;
    }

    private static TypeCode _tc = null;
    /**
     * Set only while type is building the union, so a nested call on the same thread gets a
     * recursive placeholder instead of starting over.
     */
    private static boolean _working = false;
    private static final String _id = "IDL:omg.org/GIOP/TargetAddress:1.0";

    public static void insert ( final Any a, final TargetAddress that )
    {
        a.insert_Streamable ( new TargetAddressHolder ( that ) );
    }

    /**
     * A type mismatch throws MARSHAL before any bytes are read. Otherwise the value comes from a
     * cached holder when one is available, else from decoding.
     */
    public static TargetAddress extract ( final Any a )
    {
        if ( !a.type().equal ( type() ) )
        {
            throw new MARSHAL();
        }

        if ( HAS_OPENORB && ( a instanceof org.openorb.CORBA.Any ) )
        {
            org.openorb.CORBA.Any openorb_any = ( ( org.openorb.CORBA.Any ) a );

            // Reuse the stored holder if the Any still carries one.
            try
            {
                final Streamable _streamer = openorb_any.extract_Streamable();

                if ( _streamer instanceof TargetAddressHolder )
                {
                    return ( ( TargetAddressHolder ) _streamer ).value;
                }
            }
            catch ( org.omg.CORBA.BAD_INV_ORDER ex )
            {
            }

            // Reached when the Any holds no holder, or one of another type. Inserting the decoded
            // holder lets the next extract on this Any return it without decoding again.
            final TargetAddressHolder _holder =
                new TargetAddressHolder ( read ( a.create_input_stream() ) );

            a.insert_Streamable ( _holder );
            return _holder.value;
        }

        return read(a.create_input_stream());
    }

    public static TypeCode type()
    {
        if ( _tc == null )
        {
            // Lock on the TypeCode class while building the type code.
            synchronized ( TypeCode.class )
            {
                // Recheck whether _tc was initialized meanwhile.
                if ( _tc != null )
                {
                    return _tc;
                }

                // Allow recursive definition.
                if ( _working )
                {
                    // Java monitors are reentrant, so only a nested call from the same thread can
                    // see _working set here; it gets a placeholder that refers back by _id.
                    return ORB.init().create_recursive_tc ( _id );
                }

                _working = true;

                final ORB orb = ORB.init();

                // Members of the union.
                final org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember[3];

                Any _any;
                _any = orb.create_any();
                // The label Any carries the discriminator value 0, which read and write also test
                // for the object_key branch.
                AddressingDispositionHelper.insert ( _any, KeyAddr.value );

                _members[0] = new org.omg.CORBA.UnionMember();
                _members[0].name = "object_key";
                _members[0].label = _any;
                _members[0].type = OctetSeqHelper.type();


                _any = orb.create_any();
                AddressingDispositionHelper.insert ( _any, ProfileAddr.value );

                _members[1] = new org.omg.CORBA.UnionMember();
                _members[1].name = "profile";
                _members[1].label = _any;
                _members[1].type = TaggedProfileHelper.type();


                _any = orb.create_any();
                AddressingDispositionHelper.insert ( _any, ReferenceAddr.value );

                _members[2] = new org.omg.CORBA.UnionMember();
                _members[2].name = "ior";
                _members[2].label = _any;
                _members[2].type = IORAddressingInfoHelper.type();


                // Compose TypeCode.
                _tc = orb.create_union_tc ( _id,
                                            "TargetAddress",
                                            AddressingDispositionHelper.type(),
                                            _members );

                _working = false;
            }
        }

        return _tc;
    }


    public static String id()
    {
        return _id;
    }


    public static TargetAddress read ( final InputStream in )
    {
        final TargetAddress that = new TargetAddress();

        final short __d = AddressingDispositionHelper.read ( in );

        // Example: a discriminator of 1 reads a TaggedProfile into the profile branch. A value
        // outside 0 to 2 reads nothing further and returns the union with only that discriminator
        // set, through __default.
        if ( __d == KeyAddr.value )
        {
            that.object_key ( OctetSeqHelper.read ( in ) );
        }
        else if ( __d == ProfileAddr.value )
        {
            that.profile ( TaggedProfileHelper.read ( in ) );
        }
        else if ( __d == ReferenceAddr.value )
        {
            that.ior ( IORAddressingInfoHelper.read ( in ) );
        }
        else
        {
            that.__default ( __d );
        }
        return that;
    }


    public static void write ( final OutputStream out, final TargetAddress that )
    {
        // The discriminator goes first so a reader can choose the branch; a value outside 0 to 2
        // writes nothing after it.
        AddressingDispositionHelper.write ( out, that.discriminator() );

        if ( that.discriminator() == KeyAddr.value )
        {
            OctetSeqHelper.write ( out, that.object_key() );
        }
        else if ( that.discriminator() == ProfileAddr.value )
        {
            TaggedProfileHelper.write ( out, that.profile() );
        }
        else if ( that.discriminator() == ReferenceAddr.value )
        {
            IORAddressingInfoHelper.write ( out, that.ior() );
        }
    }

}
