/*
 * Round-trips a FullInterfaceDescription and a FullValueDescription through a CDR stream and
 * through an Any on one loopback ORB. The checks show that nested sequences such as operations
 * with parameters, attributes, value members and initializers come back intact. ops and attrs each
 * build a one-element array, and both descriptions use them. The last test checks that extract
 * refuses an Any that holds another type.
 */
package org.omg.CORBA;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.InterfaceDefPackage.FullInterfaceDescription;
import org.omg.CORBA.InterfaceDefPackage.FullInterfaceDescriptionHelper;
import org.omg.CORBA.ValueDefPackage.FullValueDescription;
import org.omg.CORBA.ValueDefPackage.FullValueDescriptionHelper;
import org.omg.CORBA.portable.OutputStream;

public class FullDescriptionHelpersTest
{
    private static LoopbackOrb orb;

    @BeforeClass
    public static void start() throws Exception
    {
        orb = new LoopbackOrb();
    }

    @AfterClass
    public static void stop()
    {
        orb.shutdown();
    }

    private static OperationDescription[] ops()
    {
        // The parameter's IDLType reference is null. The round trip therefore also carries a nil
        // reference inside a nested struct, and only the TypeCode describes the type.
        final ParameterDescription p = new ParameterDescription ( "n", orb.orb.get_primitive_tc ( TCKind.tk_long ), null, ParameterMode.PARAM_IN );
        return new OperationDescription[] { new OperationDescription ( "ping", "IDL:M/I/ping:1.0", "IDL:M/I:1.0", "1.0",
                orb.orb.get_primitive_tc ( TCKind.tk_void ), OperationMode.OP_NORMAL, new String[0],
                new ParameterDescription[] { p }, new ExceptionDescription[0] ) };
    }

    private static AttributeDescription[] attrs()
    {
        return new AttributeDescription[] { new AttributeDescription ( "size", "IDL:M/I/size:1.0", "IDL:M/I:1.0", "1.0",
                orb.orb.get_primitive_tc ( TCKind.tk_ulong ), AttributeMode.ATTR_READONLY ) };
    }

    @Test
    public void fullInterfaceDescriptionRoundTrips()
    {
        // The last argument is the interface TypeCode. After the read it is compared with equal,
        // not by identity.
        final FullInterfaceDescription d = new FullInterfaceDescription ( "I", "IDL:M/I:1.0", "IDL:M:1.0", "1.0", ops(), attrs(),
                new String[] { "IDL:M/Base:1.0" }, orb.orb.create_interface_tc ( "IDL:M/I:1.0", "I" ) );
        final OutputStream out = orb.orb.create_output_stream();
        FullInterfaceDescriptionHelper.write ( out, d );
        final FullInterfaceDescription back = FullInterfaceDescriptionHelper.read ( out.create_input_stream() );
        assertEquals ( "IDL:M:1.0", back.defined_in );
        assertEquals ( "ping", back.operations[0].name );
        assertEquals ( "n", back.operations[0].parameters[0].name );
        assertEquals ( AttributeMode.ATTR_READONLY, back.attributes[0].mode );
        assertArrayEquals ( new String[] { "IDL:M/Base:1.0" }, back.base_interfaces );
        // read builds a new TypeCode object, so the check uses TypeCode.equal and not
        // assertEquals.
        assertTrue ( d.type.equal ( back.type ) );

        final Any a = orb.orb.create_any();
        FullInterfaceDescriptionHelper.insert ( a, d );
        assertEquals ( "size", FullInterfaceDescriptionHelper.extract ( a ).attributes[0].name );
    }

    @Test
    public void fullValueDescriptionRoundTrips()
    {
        final ValueMember m = new ValueMember ( "count", "IDL:M/V/count:1.0", "IDL:M/V:1.0", "1.0",
                orb.orb.get_primitive_tc ( TCKind.tk_long ), null, PUBLIC_MEMBER.value );
        // The initializer's single member reuses the value member's TypeCode.
        final Initializer init = new Initializer ( new StructMember[] { new StructMember ( "count", m.type, null ) }, "create" );
        // The booleans are in order is_abstract false, is_custom true, and is_truncatable true
        // after the id lists. Reading back mixed values means that a pair swapped in write or read
        // shows up as a failure.
        final FullValueDescription d = new FullValueDescription ( "V", "IDL:M/V:1.0", false, true, "IDL:M:1.0", "1.0", ops(), attrs(),
                new ValueMember[] { m }, new Initializer[] { init }, new String[] { "IDL:M/I:1.0" }, new String[0], true,
                "IDL:M/Base:1.0", orb.orb.create_value_tc ( "IDL:M/V:1.0", "V", VM_NONE.value, null, new ValueMember[0] ) );
        final OutputStream out = orb.orb.create_output_stream();
        FullValueDescriptionHelper.write ( out, d );
        final FullValueDescription back = FullValueDescriptionHelper.read ( out.create_input_stream() );
        assertFalse ( back.is_abstract );
        assertTrue ( back.is_custom );
        assertEquals ( "count", back.members[0].name );
        assertEquals ( "create", back.initializers[0].name );
        assertArrayEquals ( new String[] { "IDL:M/I:1.0" }, back.supported_interfaces );
        assertTrue ( back.is_truncatable );
        assertEquals ( "IDL:M/Base:1.0", back.base_value );

        final Any a = orb.orb.create_any();
        FullValueDescriptionHelper.insert ( a, d );
        // Extracting from the Any brings back the nested operation taken from ops.
        assertEquals ( "ping", FullValueDescriptionHelper.extract ( a ).operations[0].name );
    }

    @Test
    public void extractFromAnAnyOfAnotherTypeIsMarshal()
    {
        final Any a = orb.orb.create_any();
        // A boolean Any has neither description's type code, so both extracts throw MARSHAL.
        a.insert_boolean ( true );
        assertThrows ( MARSHAL.class, () -> FullInterfaceDescriptionHelper.extract ( a ) );
        assertThrows ( MARSHAL.class, () -> FullValueDescriptionHelper.extract ( a ) );
    }
}
