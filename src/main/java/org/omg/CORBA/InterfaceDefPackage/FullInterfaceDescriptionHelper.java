/*
 * Converts the FullInterfaceDescription struct to and from CORBA streams and Any values. read and
 * write handle the eight fields in one fixed order, and type() builds a struct TypeCode listing
 * the same fields in that order, so all three must change together. type() caches its TypeCode in
 * static state, and extract compares an Any's TypeCode against it before decoding. insert stores
 * the value in a holder, and extract can reuse that holder when the Any is an
 * org.openorb.CORBA.Any.
 */
package org.omg.CORBA.InterfaceDefPackage;

import org.omg.CORBA.IdentifierHelper;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.RepositoryIdHelper;
import org.omg.CORBA.VersionSpecHelper;
import org.omg.CORBA.portable.Streamable;

public class FullInterfaceDescriptionHelper {

    /**
     * Set once at class load by looking up the org.openorb.CORBA.Any class by name, and false when
     * that lookup throws ClassNotFoundException. Because && stops on false, extract only reaches
     * its instanceof test when the lookup succeeded.
     */
    private static final boolean HAS_OPENORB;
    static {
        boolean available = false;
        try {
            Class.forName("org.openorb.CORBA.Any");
            available = true;
        } catch (ClassNotFoundException e) {
            // OpenORB is not on the classpath
        }
        HAS_OPENORB = available;
    }
    
    /**
     * Wraps the value in a holder instead of encoding it here, so the Any relies on the holder for
     * the value's type and marshalling.
     */
    public static void insert ( org.omg.CORBA.Any any, 
                                FullInterfaceDescription s)
    {
        any.insert_Streamable( new FullInterfaceDescriptionHolder (s) );
    }
    
    public static FullInterfaceDescription extract ( final org.omg.CORBA.Any any )
    {
        // An Any whose TypeCode differs from type() is rejected with MARSHAL before any data is
        // read.
        if ( !any.type ().equal (type ()) )
            throw new MARSHAL();
        if (HAS_OPENORB && any instanceof org.openorb.CORBA.Any) {
            org.openorb.CORBA.Any a = 
                (org.openorb.CORBA.Any)any;
            try {
                // If the Any still holds a FullInterfaceDescriptionHolder, its value is returned
                // directly with no decoding. BAD_INV_ORDER, raised when no streamable is held,
                // falls through to decoding.
                Streamable s = a.extract_Streamable ();
                if (s instanceof FullInterfaceDescriptionHolder)
                    return ((FullInterfaceDescriptionHolder)s).value;
            } catch (org.omg.CORBA.BAD_INV_ORDER e) {
                // not a streamable
            } 
            
            // Decodes once from the Any's stream, then stores the result as a holder so that a
            // later extract on the same Any takes the faster path above.
            FullInterfaceDescriptionHolder h = 
                new FullInterfaceDescriptionHolder (read (any.create_input_stream ()));
            any.insert_Streamable( h );
            return h.value;
        }
        return read (any.create_input_stream ());
    }
    
    private static org.omg.CORBA.TypeCode _tc = null;
    private static boolean _working = false;
    public static org.omg.CORBA.TypeCode type ()
    {
        // The unlocked null check skips the lock once the TypeCode exists. It is checked again
        // inside the lock because another thread may have finished the build while this one
        // waited.
        if (_tc == null) {
            synchronized (org.omg.CORBA.TypeCode.class){

            if (_tc != null)
                return _tc;

            // Java monitors are reentrant, so a member helper that calls back into type() on this
            // thread during the build arrives here. It gets a recursive TypeCode naming this
            // struct's id rather than starting a second build.
            if( _working )
                return org.omg.CORBA.ORB.init().create_recursive_tc ( id() );

            _working = true;
            
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // The eight members are indexed in wire order: 0 name, 1 id, 2 defined_in, 3 version,
            // 4 operations, 5 attributes, 6 base_interfaces, 7 type.
            org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = IdentifierHelper.type();
            _members0[0] = new org.omg.CORBA.StructMember (
                "name",
                _tcOf_members0,
                null);
            _tcOf_members0 = RepositoryIdHelper.type();
            _members0[1] = new org.omg.CORBA.StructMember (
                "id",
                _tcOf_members0,
                null);
            _tcOf_members0 = RepositoryIdHelper.type();
            _members0[2] = new org.omg.CORBA.StructMember (
                "defined_in",
                _tcOf_members0,
                null);
            _tcOf_members0 = VersionSpecHelper.type();
            _members0[3] = new org.omg.CORBA.StructMember (
                "version",
                _tcOf_members0,
                null);
            _tcOf_members0 = org.omg.CORBA.OpDescriptionSeqHelper.type();
            _members0[4] = new org.omg.CORBA.StructMember (
                "operations",
                _tcOf_members0,
                null);
            _tcOf_members0 = org.omg.CORBA.AttrDescriptionSeqHelper.type();
            _members0[5] = new org.omg.CORBA.StructMember (
                "attributes",
                _tcOf_members0,
                null);
            _tcOf_members0 = org.omg.CORBA.RepositoryIdSeqHelper.type();
            _members0[6] = new org.omg.CORBA.StructMember (
                "base_interfaces",
                _tcOf_members0,
                null);
            _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_TypeCode);
                _members0[7] = new org.omg.CORBA.StructMember (
                "type",
                _tcOf_members0,
                null);
                
                // _working is cleared only after _tc is assigned, so later callers return the
                // cached TypeCode.
                _tc = orb.create_struct_tc ( id(), "FullInterfaceDescription", _members0);
                _working = false;
            }
        }
        return _tc;
    }
    
    public static String id ()
    {
        return _id;
    }
    
    private static final String _id = "IDL:omg.org/CORBA/InterfaceDef/FullInterfaceDescription:1.0";
        
    /**
     * Fields are read in the order write emits them and type() lists them. Reading one field out
     * of place would misalign every field after it.
     */
    public static FullInterfaceDescription read (org.omg.CORBA.portable.InputStream istream)
    {
        FullInterfaceDescription new_one = new FullInterfaceDescription ();
        
        new_one.name = IdentifierHelper.read (istream);
        new_one.id = RepositoryIdHelper.read (istream);
        new_one.defined_in = RepositoryIdHelper.read (istream);
        new_one.version = VersionSpecHelper.read (istream);
        new_one.operations = org.omg.CORBA.OpDescriptionSeqHelper.read (istream);
        new_one.attributes = org.omg.CORBA.AttrDescriptionSeqHelper.read (istream);
        new_one.base_interfaces = org.omg.CORBA.RepositoryIdSeqHelper.read (istream);
        new_one.type = istream.read_TypeCode ();
        return new_one;
    }
    
    public static void write (org.omg.CORBA.portable.OutputStream ostream, FullInterfaceDescription value)
    {
        IdentifierHelper.write (ostream, value.name);
        RepositoryIdHelper.write (ostream, value.id);
        RepositoryIdHelper.write (ostream, value.defined_in);
        VersionSpecHelper.write (ostream, value.version);
        org.omg.CORBA.OpDescriptionSeqHelper.write (ostream, value.operations);
        org.omg.CORBA.AttrDescriptionSeqHelper.write (ostream, value.attributes);
        org.omg.CORBA.RepositoryIdSeqHelper.write (ostream, value.base_interfaces);
        ostream.write_TypeCode (value.type);
    }
}
