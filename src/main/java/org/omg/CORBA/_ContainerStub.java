/*
 * Acts as the client-side proxy for the Container and IRObject operations, sending each call
 * either over the ORB as a request or straight to a servant in the same process. Every operation
 * runs the same loop. When _is_local reports false, it marshals the arguments into a request named
 * after the operation, invokes it and unmarshals the reply with the matching helper. Otherwise it
 * borrows the servant through _servant_preinvoke with _opsClass, calls it directly and hands it
 * back with _servant_postinvoke. A remarshal signal from the ORB or a null servant sends control
 * round the loop again, so the local-or-remote choice is made afresh on each pass, and the only
 * shared state is the static ids array and operations class set once at the end.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainerPackage.Description;
import org.omg.CORBA.ContainerPackage.DescriptionSeqHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _ContainerStub extends ObjectImpl implements Container {
    /**
     * Handed to every _servant_preinvoke call as the type the local servant is expected to
     * implement. It is final and is assigned only in the static initializer, so every operation
     * sees the same class object.
     */
    public static final Class _opsClass;
    /**
     * Repository ids this stub answers for, Container first and IRObject second. _ids returns this
     * very array, not a copy.
     */
    static final String[] _ids_list;
    static final long serialVersionUID = -8220827072013124063L;

    /**
     * Returns the shared static array itself, so a caller that writes into the result changes the
     * ids reported by every instance of this stub.
     */
    public String[] _ids() {
        return _ids_list;
    }

    /**
     * Resolves search_name as a scoped name and returns the matching Contained. The name goes out
     * through ScopedNameHelper, unlike lookup_name, which writes a plain identifier. The loop ends
     * only by a return or by a thrown exception; a remarshal request or a null servant starts
     * another pass.
     */
    public Contained lookup(String search_name) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    // The true flag asks for a response, so _invoke waits for the reply and hands
                    // it back as an input stream.
                    OutputStream $out = _request("lookup", true);
                    ScopedNameHelper.write($out, search_name);
                    // _invoke throws ApplicationException when the reply carries a user exception,
                    // and RemarshalException when the ORB wants the same request sent again.
                    $in = _invoke($out);
                    Contained $result = ContainedHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    // This operation declares no user exceptions, so any that arrives is reported
                    // as the system exception UNKNOWN, with the exception's repository id appended
                    // to the message.
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    // Runs on every exit, including the silent remarshal retry and the case where
                    // _invoke threw before $in was assigned, in which case $in is still null here.
                    _releaseReply($in);
                }
            } else {
                // Asks the ORB for the collocated servant, checked against _opsClass. A null
                // result means the direct call cannot be made on this pass.
                ServantObject so = _servant_preinvoke("lookup", _opsClass);
                if (so != null) {
                    // The cast assumes the servant implements ContainerOperations; a servant of
                    // any other type would throw ClassCastException at this point.
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.lookup(search_name);
                    } finally {
                        // Each non-null preinvoke is paired with exactly one postinvoke. The
                        // finally block keeps that pairing even when the servant throws, and it
                        // runs after the return value has already been computed.
                        _servant_postinvoke(so);
                    }
                } else {
                    // Goes back to the _is_local test instead of failing, so the next pass can
                    // take the remote path if the object is no longer local.
                    continue;
                }
            }
        }
    }

    /**
     * Lists the Contained objects in this container, filtered by limit_type and exclude_inherited.
     * The arguments are written in the order the server reads them: kind first, then the flag.
     * Swapping the two writes would make the server decode the kind's bytes as the boolean.
     */
    public Contained[] contents(DefinitionKind limit_type, boolean exclude_inherited) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("contents", true);
                    DefinitionKindHelper.write($out, limit_type);
                    // write_boolean puts a single octet on the stream, immediately after the
                    // encoded DefinitionKind.
                    $out.write_boolean(exclude_inherited);
                    $in = _invoke($out);
                    // The helper reads a count followed by that many references, so a zero count
                    // comes back as an empty array rather than null.
                    Contained[] $result = ContainedSeqHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("contents", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        // The local path passes the arguments through unchanged and returns
                        // whatever array the servant returns, with no copy made here.
                        return servant.contents(limit_type, exclude_inherited);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Searches by simple identifier across up to levels_to_search levels of nesting, filtered by
     * kind and by exclude_inherited. Four values go out in a fixed order: identifier, level count,
     * kind, flag. The server decodes them positionally, so the order of these writes must not
     * change.
     */
    public Contained[] lookup_name(String search_name, int levels_to_search, DefinitionKind limit_type, boolean exclude_inherited) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("lookup_name", true);
                    IdentifierHelper.write($out, search_name);
                    // write_long sends the Java int as a 32-bit IDL long, so every int value,
                    // negative ones included, reaches the server unchanged.
                    $out.write_long(levels_to_search);
                    DefinitionKindHelper.write($out, limit_type);
                    $out.write_boolean(exclude_inherited);
                    $in = _invoke($out);
                    Contained[] $result = ContainedSeqHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("lookup_name", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        // Same four arguments in the same order as the remote path, passed
                        // directly with no marshalling.
                        return servant.lookup_name(search_name, levels_to_search, limit_type, exclude_inherited);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Returns descriptions of the contained items rather than the items themselves, decoded with
     * DescriptionSeqHelper from ContainerPackage. max_returned_objs is written last, after the
     * kind and the flag, and this stub applies no limit of its own.
     */
    public Description[] describe_contents(DefinitionKind limit_type, boolean exclude_inherited, int max_returned_objs) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("describe_contents", true);
                    DefinitionKindHelper.write($out, limit_type);
                    $out.write_boolean(exclude_inherited);
                    // Written after the boolean to match the server's reading order; for example,
                    // the call (kind, true, 5) goes out as the kind, one octet for true, then the
                    // long 5.
                    $out.write_long(max_returned_objs);
                    $in = _invoke($out);
                    // The array length comes from the count in the reply; nothing here compares it
                    // with max_returned_objs.
                    Description[] $result = DescriptionSeqHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("describe_contents", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.describe_contents(limit_type, exclude_inherited, max_returned_objs);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Asks the container to create a module definition from an id, a name and a version, and
     * returns a reference to it. Every create operation below starts with this same id, name,
     * version triple, written in that order.
     */
    public ModuleDef create_module(String id, String name, String version) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_module", true);
                    // RepositoryIdHelper, IdentifierHelper and VersionSpecHelper each write their
                    // value as an IDL string; using a different helper for each keeps the wire
                    // form tied to the declared parameter types.
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    $in = _invoke($out);
                    // The reply carries a single object reference, which the helper decodes as the
                    // result.
                    ModuleDef $result = ModuleDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_module", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        // The local call hands the three strings straight to the servant, without
                        // the conversion to stream form.
                        return servant.create_module(id, name, version);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a constant definition. After the id, name and version triple come the constant's
     * type, as an IDLType reference, and then its value as an Any.
     */
    public ConstantDef create_constant(String id, String name, String version, IDLType type, Any value) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_constant", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    IDLTypeHelper.write($out, type);
                    // write_any writes the Any's TypeCode ahead of its contents, so the receiver
                    // can decode a value whose type it does not know in advance.
                    $out.write_any(value);
                    $in = _invoke($out);
                    ConstantDef $result = ConstantDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_constant", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        // The Any object itself reaches the servant, so the servant sees the
                        // caller's instance rather than a decoded copy.
                        return servant.create_constant(id, name, version, type, value);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a struct definition. members goes out through StructMemberSeqHelper as a counted
     * sequence after the triple, so an empty array is sent as a zero count followed by no
     * elements.
     */
    public StructDef create_struct(String id, String name, String version, StructMember[] members) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_struct", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    StructMemberSeqHelper.write($out, members);
                    $in = _invoke($out);
                    // The result is decoded as a StructDef reference from the reply stream.
                    StructDef $result = StructDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_struct", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_struct(id, name, version, members);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a union definition. The discriminator type must be written before the members,
     * matching the server's reading order; reversing them would misalign every field after the
     * triple.
     */
    public UnionDef create_union(String id, String name, String version, IDLType discriminator_type, UnionMember[] members) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_union", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    IDLTypeHelper.write($out, discriminator_type);
                    // Each union member carries its own label and type; the sequence helper writes
                    // them one after another following a count.
                    UnionMemberSeqHelper.write($out, members);
                    $in = _invoke($out);
                    UnionDef $result = UnionDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_union", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_union(id, name, version, discriminator_type, members);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates an enum definition whose members are plain strings. EnumMemberSeqHelper writes their
     * count and then each string in array order, so the enumerators keep the caller's order.
     */
    public EnumDef create_enum(String id, String name, String version, String[] members) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_enum", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    EnumMemberSeqHelper.write($out, members);
                    $in = _invoke($out);
                    EnumDef $result = EnumDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_enum", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        // The local path passes the same string array straight to the servant,
                        // with no copy made here.
                        return servant.create_enum(id, name, version, members);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates an alias definition for original_type, which follows the id, name, version triple as
     * an IDLType reference.
     */
    public AliasDef create_alias(String id, String name, String version, IDLType original_type) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_alias", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    IDLTypeHelper.write($out, original_type);
                    $in = _invoke($out);
                    // The reply is decoded as an AliasDef reference.
                    AliasDef $result = AliasDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_alias", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_alias(id, name, version, original_type);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates an interface definition that inherits from base_interfaces, sent as a counted
     * sequence of InterfaceDef references after the triple.
     */
    public InterfaceDef create_interface(String id, String name, String version, InterfaceDef[] base_interfaces) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_interface", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    InterfaceDefSeqHelper.write($out, base_interfaces);
                    $in = _invoke($out);
                    // The single returned reference is read with InterfaceDefHelper, the element
                    // helper of the sequence written above.
                    InterfaceDef $result = InterfaceDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_interface", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_interface(id, name, version, base_interfaces);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a value type definition from ten arguments, written in this order: id, name,
     * version, is_custom, is_abstract, base_value, is_truncatable, then three sequences. The
     * booleans are interleaved with a reference, so moving is_truncatable ahead of base_value
     * would make the server read its octet as the start of the reference.
     */
    public ValueDef create_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, Initializer[] initializers) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_value", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    $out.write_boolean(is_custom);
                    $out.write_boolean(is_abstract);
                    // base_value is written as an object reference with the same helper that later
                    // reads the result.
                    ValueDefHelper.write($out, base_value);
                    $out.write_boolean(is_truncatable);
                    ValueDefSeqHelper.write($out, abstract_base_values);
                    InterfaceDefSeqHelper.write($out, supported_interfaces);
                    // initializers comes last; the reply is read only after the whole argument
                    // list has been written.
                    InitializerSeqHelper.write($out, initializers);
                    $in = _invoke($out);
                    ValueDef $result = ValueDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_value", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        // All ten arguments go to the servant in the same order as on the wire
                        // path.
                        return servant.create_value(id, name, version, is_custom, is_abstract, base_value, is_truncatable, abstract_base_values, supported_interfaces, initializers);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates an extended value type definition. The arguments go out as in create_value, with
     * the initializers written as ExtInitializers, and the result is read as an ExtValueDef.
     */
    public ExtValueDef create_ext_value(String id, String name, String version, boolean is_custom, boolean is_abstract, ValueDef base_value, boolean is_truncatable, ValueDef[] abstract_base_values, InterfaceDef[] supported_interfaces, ExtInitializer[] initializers) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_ext_value", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    $out.write_boolean(is_custom);
                    $out.write_boolean(is_abstract);
                    ValueDefHelper.write($out, base_value);
                    $out.write_boolean(is_truncatable);
                    ValueDefSeqHelper.write($out, abstract_base_values);
                    InterfaceDefSeqHelper.write($out, supported_interfaces);
                    ExtInitializerSeqHelper.write($out, initializers);
                    $in = _invoke($out);
                    ExtValueDef $result = ExtValueDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_ext_value", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_ext_value(id, name, version, is_custom, is_abstract, base_value, is_truncatable, abstract_base_values, supported_interfaces, initializers);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a value box definition wrapping original_type_def. Its wire layout is the same as
     * create_alias: the triple followed by one IDLType reference.
     */
    public ValueBoxDef create_value_box(String id, String name, String version, IDLType original_type_def) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_value_box", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    IDLTypeHelper.write($out, original_type_def);
                    $in = _invoke($out);
                    // Decoded as a ValueBoxDef reference.
                    ValueBoxDef $result = ValueBoxDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_value_box", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_value_box(id, name, version, original_type_def);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates an exception definition. On the wire it matches create_struct argument for argument,
     * differing only in the operation name and in the helper that reads the result.
     */
    public ExceptionDef create_exception(String id, String name, String version, StructMember[] members) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_exception", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    StructMemberSeqHelper.write($out, members);
                    $in = _invoke($out);
                    // The returned reference is decoded as an ExceptionDef.
                    ExceptionDef $result = ExceptionDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_exception", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_exception(id, name, version, members);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a native definition from the id, name, version triple alone, the same arguments as
     * create_module.
     */
    public NativeDef create_native(String id, String name, String version) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_native", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    $in = _invoke($out);
                    // Decoded as a NativeDef reference.
                    NativeDef $result = NativeDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_native", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_native(id, name, version);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates an abstract interface definition whose bases go out through
     * AbstractInterfaceDefSeqHelper as a counted sequence after the triple.
     */
    public AbstractInterfaceDef create_abstract_interface(String id, String name, String version, AbstractInterfaceDef[] base_interfaces) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_abstract_interface", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    AbstractInterfaceDefSeqHelper.write($out, base_interfaces);
                    $in = _invoke($out);
                    // Decoded as an AbstractInterfaceDef reference.
                    AbstractInterfaceDef $result = AbstractInterfaceDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_abstract_interface", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_abstract_interface(id, name, version, base_interfaces);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Creates a local interface definition, with the bases sent as a counted sequence of
     * InterfaceDef references after the triple.
     */
    public LocalInterfaceDef create_local_interface(String id, String name, String version, InterfaceDef[] base_interfaces) {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("create_local_interface", true);
                    RepositoryIdHelper.write($out, id);
                    IdentifierHelper.write($out, name);
                    VersionSpecHelper.write($out, version);
                    InterfaceDefSeqHelper.write($out, base_interfaces);
                    $in = _invoke($out);
                    // Decoded as a LocalInterfaceDef reference.
                    LocalInterfaceDef $result = LocalInterfaceDefHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("create_local_interface", _opsClass);
                if (so != null) {
                    ContainerOperations servant = (ContainerOperations) so.servant;
                    try {
                        return servant.create_local_interface(id, name, version, base_interfaces);
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Reads the def_kind attribute. The getter travels as an operation named _get_def_kind with no
     * arguments, and the same name is passed to the local preinvoke.
     */
    public DefinitionKind def_kind() {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("_get_def_kind", true);
                    $in = _invoke($out);
                    // The reply holds only the encoded DefinitionKind.
                    DefinitionKind $result = DefinitionKindHelper.read($in);
                    return $result;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("_get_def_kind", _opsClass);
                if (so != null) {
                    // Casts to IRObjectOperations rather than ContainerOperations, while preinvoke
                    // still checks against _opsClass; a servant that lacks this type would throw
                    // ClassCastException here.
                    IRObjectOperations servant = (IRObjectOperations) so.servant;
                    try {
                        return servant.def_kind();
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Sends destroy with no arguments and no result, on either path.
     */
    public void destroy() {
        while (true) {
            if (!_is_local()) {
                InputStream $in = null;
                try {
                    OutputStream $out = _request("destroy", true);
                    // The reply holds nothing to read, but it is still assigned to $in so that the
                    // finally block releases it.
                    $in = _invoke($out);
                    return;
                } catch (ApplicationException $ex) {
                    String $_id = $ex.getId();
                    throw new UNKNOWN("Unexcepected User Exception: " + $_id);
                } catch (RemarshalException e) {
                } finally {
                    _releaseReply($in);
                }
            } else {
                ServantObject so = _servant_preinvoke("destroy", _opsClass);
                if (so != null) {
                    IRObjectOperations servant = (IRObjectOperations) so.servant;
                    try {
                        // The return sits inside the try, so _servant_postinvoke still runs after
                        // a successful call as well as after a thrown one.
                        servant.destroy();
                        return;
                    } finally {
                        _servant_postinvoke(so);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    static {
        // Two ids, Container first and IRObject second; _ids hands them out in this order.
        _ids_list = new String[] { "IDL:omg.org/CORBA/Container:1.0", "IDL:omg.org/CORBA/IRObject:1.0" };
        _opsClass = ContainerOperations.class;
    }
}
