/*
 * A client-side CORBA stub for a repository object describing an IDL value box type, reachable
 * through the ValueBoxDef, TypedefDef, Contained, IRObject and IDLType interfaces. Every accessor
 * and operation runs the same retry loop, which takes one of two paths. If the target servant is
 * in the same ORB, the loop gets the servant through _servant_preinvoke, casts it to the interface
 * that declares the call, calls it directly, and always releases it with _servant_postinvoke.
 * Otherwise it builds a request, writes any arguments, invokes it, reads the result with a helper
 * class, and always releases the reply. The only shared state is the static id list and the
 * operations class that the collocated path passes to the ORB.
 */
package org.omg.CORBA;

import org.omg.CORBA.ContainedPackage.Description;
import org.omg.CORBA.ContainedPackage.DescriptionHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Defines a stub implementation for ValueBoxDef object. The ValueBoxDef
 * interface specifies the operations for the type IDL ValueBox. It is derived
 * from the IDLType interface, and represents an OMG IDL value box type.
 */
public class _ValueBoxDefStub extends ObjectImpl
    implements ValueBoxDef
{
  /** List of logical ids, supported by this stub.*/
  final static String[] _ids_list = { "IDL:omg.org/CORBA/ValueBoxDef:1.0",
                                      "IDL:omg.org/CORBA/TypedefDef:1.0",
                                      "IDL:omg.org/CORBA/Contained:1.0",
                                      "IDL:omg.org/CORBA/IRObject:1.0",
                                      "IDL:omg.org/CORBA/IDLType:1.0"
                                      };

  /**
   * Get this stub supported repository ids.
   * @return a string array, containing the repository ids, supported by this
   * stub.
   */
  public String[] _ids()
  {
    // Returns the shared static array itself, not a copy. Its first entry is the most derived
    // interface, and the other entries are the inherited interfaces this stub also answers for.
    return _ids_list;
  }

  /** The local operations provider, appropriate for the usage of this stub,
   * if the stub works in the collocated environment.*/
  public static final Class _opsClass = ValueBoxDefOperations.class;

  /**
   * Gets the type that has been boxed.
   * @return an object, representing the type that has been boxed.
   */
  public IDLType original_type_def()
  {
    // The loop only ends by returning or throwing. Each pass re-checks _is_local(), so if the ORB
    // asks for a retry, the call can switch between the collocated and the remote path.
    while (true)
      {
        // When true, the servant lives in this ORB, and the call skips marshalling entirely.
        if (_is_local())
          {
            // For an attribute read, the IDL-to-Java mapping names the operation with a "_get_"
            // prefix. The ORB is given _opsClass so that it can check the servant against the
            // expected operations interface.
            ServantObject _so =
              _servant_preinvoke("_get_original_type_def",
                                               _opsClass
                                             );

            // A null servant means the collocated call cannot go ahead now. The loop starts again
            // and re-evaluates locality instead of dereferencing null.
            if (_so == null)
              continue;
            try
              {
                // The cast throws ClassCastException if the servant does not implement
                // ValueBoxDefOperations. In that case the finally block still runs postinvoke.
                ValueBoxDefOperations _ob = (ValueBoxDefOperations) _so.servant;
                return _ob.original_type_def();
              }
            finally
              {
                 // Every successful preinvoke must be matched by this call, whether the servant
                 // returns normally or throws. That is why it sits in finally.
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            // The reply starts as null, so the finally block can release it even when _request or
            // _invoke fails before any reply exists.
            InputStream _str = null;
            try
              {
                // The second argument asks for a reply, so the caller blocks until the server
                // answers. A getter needs this to obtain its value.
                OutputStream _os = _request("_get_original_type_def", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // The helper unmarshals an object reference of IDLType from the reply body, which
                // is the only value the reply carries.
                IDLType _r = 
                  IDLTypeHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                // The ORB throws RemarshalException when the request must be sent again, for
                // example after a location forward. The loop rebuilds and resends it from scratch.
                continue;
              }
            catch (ApplicationException _exc)
              {
                // The IDL for this attribute declares no user exceptions, so any
                // ApplicationException is unexpected. It is reported as the CORBA system exception
                // UNKNOWN, with the exception's repository id in the message.
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                // Runs on every exit path: a normal return, a retry or an exception. This keeps
                // reply resources from being held across retries.
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Sets the type that has been boxed.
   * @param a_type an object, representing the type being boxed.
   */
  public void original_type_def(IDLType a_type)
  {
    // Same two-path loop as the getter, but for the attribute write, whose operation name carries
    // the "_set_" prefix.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_set_original_type_def",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ValueBoxDefOperations _ob =
                  (ValueBoxDefOperations) _so.servant;
                // On the collocated path the argument is handed to the servant as is, without
                // marshalling.
                _ob.original_type_def(a_type);
                return;
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_set_original_type_def", true);
                // The single argument must be marshalled after _request and before _invoke. It is
                // the only body the request carries.
                IDLTypeHelper.write(_os, a_type);

                // No value comes back, but the reply is still stored so that the finally block
                // releases it. The reply was requested so that the call waits for the server to
                // finish.
                _str = _invoke(_os);
                return;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the unique logical id of this object.
   * @return a string, representing the repository id of this ValueBox.
   */
  public String id()
  {
    // Reads the id attribute, which the Contained interface declares.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_id",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                // The servant is cast to ContainedOperations, the interface that declares id. Any
                // servant reached through this stub must implement it, or the cast fails.
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.id();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_id", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // RepositoryIdHelper reads the repository id, a typedef of string, so the result
                // comes back as a plain Java String.
                String _r = 
                  RepositoryIdHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Set the unique id for the given ValueBox.
   * @param a_value a unique id for the given ValueBox.
   */
  public void id(String a_value)
  {
    // Writes the id attribute, through the operation name "_set_id".
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_set_id",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                _ob.id(a_value);
                return;
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_set_id", true);
                // Marshals the new id with the same helper that the getter uses to read it, so
                // both directions share one wire format.
                RepositoryIdHelper.write(_os, a_value);

                _str = _invoke(_os);
                return;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the name, by that the ValueBox is known in its container.
   * @return a string, representing the name by that the ValueBox is known in
   * its container.
   */
  public String name()
  {
    // Reads the simple name of this definition within its container, through "_get_name".
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_name",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.name();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_name", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // An Identifier is an IDL typedef of string, so IdentifierHelper yields a plain
                // String.
                String _r = 
                  IdentifierHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Set the name, by that ValueBox is known in its container.
   * @param a_value a name, by that ValueBox is known in its container.
   */
  public void name(String a_value)
  {
    // Writes the name attribute. The retry and release rules are the same as for the other
    // setters.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_set_name",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                _ob.name(a_value);
                return;
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_set_name", true);
                // The new name is marshalled as an Identifier, so it must match how name() reads
                // it back.
                IdentifierHelper.write(_os, a_value);

                _str = _invoke(_os);
                return;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the version of the given ValueBox.
   * @return a string, representing the version of the given ValueBox.
   */
  public String version()
  {
    // Reads the version attribute, which is a VersionSpec string.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_version",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.version();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_version", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // VersionSpecHelper decodes the version string from the reply.
                String _r = 
                  VersionSpecHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Set the version of the given ValueBox.
   * @param a_value a version of the given ValueBox.
   */
  public void version(String a_value)
  {
    // Writes the version attribute, through "_set_version".
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_set_version",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                _ob.version(a_value);
                return;
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_set_version", true);
                // The argument is written with the VersionSpec helper, the same format that
                // version() reads.
                VersionSpecHelper.write(_os, a_value);

                _str = _invoke(_os);
                return;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the Container reference, which contains this ValueBox.
   * @return an object, representing the Container reference, containing this
   * ValueBox.
   */
  public Container defined_in()
  {
    // Reads the container that holds this definition, as a remote object reference.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_defined_in",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.defined_in();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_defined_in", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // ContainerHelper reads an object reference from the reply and narrows it to
                // Container. The result may itself be a stub.
                Container _r = 
                  ContainerHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the scoped name of the ValueBox.
   * @return a string, representing the scoped name of the ValueBox.
   */
  public String absolute_name()
  {
    // Reads the scoped name, which the servant derives from this definition's position inside its
    // containers.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_absolute_name",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.absolute_name();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_absolute_name", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // The scoped name arrives as a ScopedName string, decoded by its own helper.
                String _r = 
                  ScopedNameHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the containing repository.
   * @return an object, representing the containing repository.
   */
  public Repository containing_repository()
  {
    // Reads the repository that this definition belongs to, as an object reference.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_containing_repository",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.containing_repository();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_containing_repository", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // RepositoryHelper unmarshals the reference and returns it typed as Repository.
                Repository _r = 
                  RepositoryHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the desription of a ValueBox.
   * @return an object, representing the description of a ValueBox.
   */
  public Description describe()
  {
    // describe is an IDL operation, not an attribute, so its operation name has no "_get_" prefix.
    // It still takes no arguments.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("describe",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                return _ob.describe();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("describe", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // DescriptionHelper reads a Description structure from the reply, so its field
                // order must match what the server writes.
                Description _r = 
                  DescriptionHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Move the given ValueBox to another container.
   * @param a_container a target container.
   * @param a_new_name a new name in that container.
   * @param a_new_version a new version.
   */
  public void move(Container a_container, String a_new_name, String a_new_version)
  {
    // Moves this definition into another container under a new name and version. The retry loop
    // works the same way as in the accessors.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("move",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                ContainedOperations _ob =
                  (ContainedOperations) _so.servant;
                // The collocated call passes all three arguments straight to the servant.
                _ob.move(a_container, a_new_name, a_new_version);
                return;
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("move", true);
                // The arguments are marshalled in the order the IDL operation declares them:
                // container, name, then version. The server reads them back in exactly this order.
                ContainerHelper.write(_os, a_container);
                IdentifierHelper.write(_os, a_new_name);
                VersionSpecHelper.write(_os, a_new_version);

                _str = _invoke(_os);
                return;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get a definition kind.
   * @return an object, representing a definition kind.
   */
  public DefinitionKind def_kind()
  {
    // Reads the definition kind, which the IRObject interface declares, so the collocated path
    // casts to IRObjectOperations.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_def_kind",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                IRObjectOperations _ob =
                  (IRObjectOperations) _so.servant;
                return _ob.def_kind();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_def_kind", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // DefinitionKindHelper decodes the enum value that the server sends.
                DefinitionKind _r = 
                  DefinitionKindHelper.read(_str);
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Destroy this ValueBox.
   */
  public void destroy()
  {
    // Sends the destroy operation. It takes no arguments and returns nothing, but still waits for
    // the server's reply.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("destroy",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                IRObjectOperations _ob =
                  (IRObjectOperations) _so.servant;
                _ob.destroy();
                return;
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("destroy", true);
                // There are no parameters to write.

                _str = _invoke(_os);
                // The call returns as soon as the reply arrives. The finally block then releases
                // the reply.
                return;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }

  /**
   * Get the type code of this ValueBox.
   * @return a type code of this ValueBox.
   */
  public TypeCode type()
  {
    // Reads the type code of the boxed type, an attribute that the IDLType interface declares.
    while (true)
      {
        if (_is_local())
          {
            ServantObject _so =
              _servant_preinvoke("_get_type",
                                 _opsClass
                                );

            if (_so == null)
              continue;
            try
              {
                IDLTypeOperations _ob =
                  (IDLTypeOperations) _so.servant;
                return _ob.type();
              }
            finally
              {
                 _servant_postinvoke(_so);
              }
          }
        else
          {
            InputStream _str = null;
            try
              {
                OutputStream _os = _request("_get_type", true);
                // There are no parameters to write.

                _str = _invoke(_os);

                // TypeCode is a built-in CORBA type, so it is read straight from the stream rather
                // than through a helper class.
                TypeCode _r = 
                  _str.read_TypeCode();
                return _r;
              }
            catch (RemarshalException _ex)
              {
                continue;
              }
            catch (ApplicationException _exc)
              {
                String _id = _exc.getId();
                throw new UNKNOWN("Unexcepected User Exception: " + _id);
              }
            finally
              {
                _releaseReply(_str);
              }
          }
      }
  }
}
