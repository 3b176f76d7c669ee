/*
 * A client-side proxy for an interface repository alias definition: each public method carries one
 * IDL operation or attribute access either over the ORB or straight to a co-located servant. Every
 * method runs the same endless loop. When the object is remote, the loop builds a request by
 * operation name, writes the arguments with helpers, invokes it, reads the result and releases the
 * reply. When it is local, the loop fetches the servant, casts it, calls it and ends the local
 * call. The only shared state is the static _ids_list and _opsClass.
 */
package org.omg.CORBA;

/**
 * Inherits the delegate-backed plumbing (_request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke, _is_local) from ObjectImpl, so the stub has no connection state of its own
 * and depends on the ORB setting a delegate before any method is called.
 */
public class _AliasDefStub extends org.omg.CORBA.portable.ObjectImpl implements org.omg.CORBA.AliasDef
{


  /**
   * Reads the original_type_def attribute, the type this alias refers to, by sending the attribute
   * getter operation "_get_original_type_def" instead of a plain method name.
   */
  public org.omg.CORBA.IDLType original_type_def ()
  {
    // The loop exits only by return or by a thrown exception; each continue starts a fresh attempt
    // and asks _is_local again, so a call can switch between the remote and local paths between
    // attempts.
    while (true)
    {
        // The remote path is taken whenever the delegate reports that no co-located servant is
        // reachable in this process.
        if (!_is_local())
        {
                        // Declared before the try and set to null so the finally block can release
                        // the reply even when _invoke throws before any reply stream exists; in
                        // that case null is what reaches _releaseReply.
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                // The true flag asks for a response, so _invoke waits for the
                                // reply; the operation name must match the server-side skeleton
                                // exactly, or the request is not dispatched to this attribute.
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_original_type_def", true);
                                // Sends the request and blocks for the reply; the returned stream
                                // is positioned at the result and must be read before the finally
                                // block releases it.
                                $in = _invoke ($out);
                                // IDLTypeHelper.read turns the object reference in the reply into
                                // an IDLType proxy, so the caller gets another stub rather than
                                // the definition itself.
                                org.omg.CORBA.IDLType $result = org.omg.CORBA.IDLTypeHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                // An ApplicationException carries the repository id of a user
                                // exception raised by the server. This attribute declares none, so
                                // the id is only copied into the message of a CORBA system
                                // exception.
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                // A RemarshalException means the ORB wants the request sent again,
                                // for example after the target moved; the loop rebuilds the whole
                                // request from the start rather than reusing the old stream.
                                continue;
                        }
                        finally {
                                // Runs on success, on the rethrown UNKNOWN and on remarshal, so
                                // every attempt hands its reply stream back to the ORB exactly
                                // once.
                                _releaseReply ($in);
                        }
        }
        else
        {
                // _opsClass tells the delegate which Java interface the servant must implement. A
                // null result means a direct local call is not possible now, and the loop retries.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_original_type_def",  _opsClass);
                // Skipping straight to the next pass also skips _servant_postinvoke, which matches
                // a preinvoke that handed out no servant.
                if (so == null)
                    continue;

                // The servant is called through its operations interface, so no marshalling
                // happens; the arguments and result are shared Java references, not copies made by
                // this stub.
                org.omg.CORBA.AliasDefOperations $servant = (org.omg.CORBA.AliasDefOperations)so.servant;
                try {
                        // Any exception the servant throws passes through unchanged, after the
                        // finally block has run.
                        return $servant.original_type_def();
                } finally {
                        // Always pairs the earlier _servant_preinvoke, whether the servant
                        // returned normally or threw, so the ORB can end whatever state it set up
                        // for the local call.
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Writes the original_type_def attribute through "_set_original_type_def", passing the new
   * IDLType as the only argument; nothing is returned to the caller.
   */
  public void original_type_def (org.omg.CORBA.IDLType value)
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_set_original_type_def", true);
                                // The argument is marshalled before _invoke, because the request
                                // stream is sent as it stands when _invoke is called.
                                org.omg.CORBA.IDLTypeHelper.write ($out, value);
                                $in = _invoke ($out);
                                // A setter reply carries no data, so the stream is never read; the
                                // finally block still releases it.
                                return;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                // The setter uses its own operation name for preinvoke, so the delegate can tell a
                // local write apart from a local read of the same attribute.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_set_original_type_def",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.AliasDefOperations $servant = (org.omg.CORBA.AliasDefOperations)so.servant;
                try {
                        $servant.original_type_def(value);
                } finally {
                        _servant_postinvoke(so);
                }
                // The return sits after the try/finally so that _servant_postinvoke has already
                // run when the setter finishes normally.
                return;
        }
    }
}

  // read interface

  public String id ()
  {
    // Reads the id attribute, which comes from the Contained part of the interface, with the same
    // loop as the alias-specific getter.
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_id", true);
                                $in = _invoke ($out);
                                // The repository id travels as an IDL string alias, so
                                // RepositoryIdHelper reads it back as a plain Java String.
                                String $result = org.omg.CORBA.RepositoryIdHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_id",  _opsClass);
                if (so == null)
                    continue;

                // Contained attributes are reached through ContainedOperations, so this cast
                // assumes the servant that _opsClass accepted also implements that interface.
                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.id();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}
  // write interface

  public void id (String value)
  {
    // Sets the id attribute by sending "_set_id" with the new value as the only argument.
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_set_id", true);
                                // A null value reaches the helper unchanged; this stub does no
                                // argument checks of its own.
                                org.omg.CORBA.RepositoryIdHelper.write ($out, value);
                                $in = _invoke ($out);
                                return;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_set_id",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        $servant.id(value);
                } finally {
                        _servant_postinvoke(so);
                }
                return;
        }
    }
}
  // read interface

  public String name ()
  {
    // Reads the name attribute through "_get_name"; only the remote path fetches the value from
    // another process.
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_name", true);
                                $in = _invoke ($out);
                                // IdentifierHelper reads the name as an IDL identifier string into
                                // a Java String.
                                String $result = org.omg.CORBA.IdentifierHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_name",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.name();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}
  // write interface

  public void name (String value)
  {
    // Sets the name attribute; per attempt, the remote path writes one identifier string and then
    // sends the request.
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_set_name", true);
                                org.omg.CORBA.IdentifierHelper.write ($out, value);
                                $in = _invoke ($out);
                                return;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                // A failed preinvoke sends this write back round the loop, and _is_local is asked
                // again before the next try.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_set_name",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        $servant.name(value);
                } finally {
                        _servant_postinvoke(so);
                }
                return;
        }
    }
}
  // read interface

  public String version ()
  {
    // Reads the version attribute through "_get_version".
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_version", true);
                                $in = _invoke ($out);
                                // VersionSpecHelper unmarshals the version spec, which this stub
                                // treats as a plain String.
                                String $result = org.omg.CORBA.VersionSpecHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_version",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.version();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}
  // write interface

  public void version (String value)
  {
    // Sets the version attribute; the remote and local paths take the same single String argument.
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_set_version", true);
                                org.omg.CORBA.VersionSpecHelper.write ($out, value);
                                $in = _invoke ($out);
                                return;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_set_version",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        // Local writes go straight to the servant's version setter, with no copy
                        // and no conversion of the value.
                        $servant.version(value);
                } finally {
                        _servant_postinvoke(so);
                }
                return;
        }
    }
}

  /**
   * Returns the container this definition sits in, as a Container proxy read by ContainerHelper on
   * the remote path.
   */
  public org.omg.CORBA.Container defined_in ()
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_defined_in", true);
                                $in = _invoke ($out);
                                // The reply holds an object reference, so the result is another
                                // stub whose methods make their own remote calls later.
                                org.omg.CORBA.Container $result = org.omg.CORBA.ContainerHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_defined_in",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.defined_in();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Returns the scoped absolute name by sending "_get_absolute_name"; this attribute has no setter
   * in this stub.
   */
  public String absolute_name ()
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_absolute_name", true);
                                $in = _invoke ($out);
                                // ScopedNameHelper reads the scoped name as a single String, so no
                                // splitting into scope parts happens here.
                                String $result = org.omg.CORBA.ScopedNameHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_absolute_name",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.absolute_name();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Returns the repository that owns this definition, as a Repository proxy on the remote path.
   */
  public org.omg.CORBA.Repository containing_repository ()
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_containing_repository", true);
                                $in = _invoke ($out);
                                org.omg.CORBA.Repository $result = org.omg.CORBA.RepositoryHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_containing_repository",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.containing_repository();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Calls the describe operation. It is an operation, not an attribute, so the wire name has no
   * "_get_" prefix.
   */
  public org.omg.CORBA.ContainedPackage.Description describe ()
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("describe", true);
                                $in = _invoke ($out);
                                // DescriptionHelper reads the whole Description struct from the
                                // reply in one step, so the server must write its fields in the
                                // order the helper reads them.
                                org.omg.CORBA.ContainedPackage.Description $result = org.omg.CORBA.ContainedPackage.DescriptionHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("describe",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        return $servant.describe();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Moves this definition into a new container under a new name and version, all in one request.
   */
  public void move (org.omg.CORBA.Container new_container, String new_name, String new_version)
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("move", true);
                                // The three arguments are written in the order the operation
                                // declares them, container, then name, then version; the server
                                // reads them in that order, so swapping two writes would shift
                                // every field.
                                org.omg.CORBA.ContainerHelper.write ($out, new_container);
                                org.omg.CORBA.IdentifierHelper.write ($out, new_name);
                                org.omg.CORBA.VersionSpecHelper.write ($out, new_version);
                                $in = _invoke ($out);
                                return;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                // Preinvoke is asked for "move" before any argument is touched, so a null result
                // costs no marshalling work before the retry.
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("move",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.ContainedOperations $servant = (org.omg.CORBA.ContainedOperations)so.servant;
                try {
                        // In the local path all three arguments go to the servant as the same
                        // references, with no marshalling or copying.
                        $servant.move(new_container,new_name,new_version);
                } finally {
                        _servant_postinvoke(so);
                }
                return;
        }
    }
}


  /**
   * Reads def_kind, the kind of repository object, through "_get_def_kind".
   */
  public org.omg.CORBA.DefinitionKind def_kind ()
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_def_kind", true);
                                $in = _invoke ($out);
                                // DefinitionKindHelper reads the enum value from the reply and
                                // maps it to the matching DefinitionKind instance.
                                org.omg.CORBA.DefinitionKind $result = org.omg.CORBA.DefinitionKindHelper.read ($in);
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_def_kind",  _opsClass);
                if (so == null)
                    continue;

                // def_kind is declared by IRObject, so the local servant is cast to
                // IRObjectOperations; the cast holds only if the servant implements that interface
                // as well.
                org.omg.CORBA.IRObjectOperations $servant = (org.omg.CORBA.IRObjectOperations)so.servant;
                try {
                        return $servant.def_kind();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Calls destroy on the target definition. The request still expects a reply, so the caller waits
   * until the server has handled it.
   */
  public void destroy ()
  {
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("destroy", true);
                                $in = _invoke ($out);
                                // No result is read; any system exception raised by the call comes
                                // out of _invoke before this return is reached.
                                return;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("destroy",  _opsClass);
                if (so == null)
                    continue;

                org.omg.CORBA.IRObjectOperations $servant = (org.omg.CORBA.IRObjectOperations)so.servant;
                try {
                        // The local servant destroys itself directly, and the finally block still
                        // ends the local call afterwards.
                        $servant.destroy();
                } finally {
                        _servant_postinvoke(so);
                }
                return;
        }
    }
}

  //  IDLType attributes
  public org.omg.CORBA.TypeCode type ()
  {
    // Reads the type attribute that comes from IDLType, returning the TypeCode that describes this
    // alias.
    while (true)
    {
        if (!_is_local())
        {
                        org.omg.CORBA.portable.InputStream $in = null;
                        try {
                                org.omg.CORBA.portable.OutputStream $out = _request ("_get_type", true);
                                $in = _invoke ($out);
                                // A TypeCode is a built-in CORBA type, so it is read straight from
                                // the stream with read_TypeCode instead of through a helper class.
                                org.omg.CORBA.TypeCode $result = $in.read_TypeCode ();
                                return $result;
                        } catch (final org.omg.CORBA.portable.ApplicationException $ex) {
                                String _id = $ex.getId ();
                                throw new org.omg.CORBA.UNKNOWN ("Unexcepected User Exception: " + _id);    
                        } catch (final org.omg.CORBA.portable.RemarshalException $rm) {
                                continue;
                        }
                        finally {
                                _releaseReply ($in);
                        }
        }
        else
        {
                org.omg.CORBA.portable.ServantObject so = _servant_preinvoke ("_get_type",  _opsClass);
                if (so == null)
                    continue;

                // The type attribute is declared by IDLType, so the local servant is cast to
                // IDLTypeOperations.
                org.omg.CORBA.IDLTypeOperations $servant = (org.omg.CORBA.IDLTypeOperations)so.servant;
                try {
                        return $servant.type();
                } finally {
                        _servant_postinvoke(so);
                }
        }
    }
}

  /**
   * Repository ids of every interface this stub can stand for, with the most derived one first and
   * its base interfaces after it.
   */
  static final String[] _ids_list =
  {
    "IDL:omg.org/CORBA/AliasDef:1.0",
    "IDL:omg.org/CORBA/TypedefDef:1.0",
    "IDL:omg.org/CORBA/Contained:1.0",
    "IDL:omg.org/CORBA/IRObject:1.0",
    "IDL:omg.org/CORBA/IDLType:1.0"
  };

  /**
   * Exposes the interface ids of this reference to the ORB, which checks them when a generic
   * object reference is compared against an expected interface.
   */
  public String[] _ids ()
  {
    // Returns the static array itself, not a copy, so every stub instance and every caller shares
    // the same array object.
    return _ids_list;
  }

  /**
   * The expected servant type handed to every _servant_preinvoke call; the local path only takes a
   * servant that implements AliasDefOperations.
   */
  public static final java.lang.Class _opsClass = org.omg.CORBA.AliasDefOperations.class;
}
