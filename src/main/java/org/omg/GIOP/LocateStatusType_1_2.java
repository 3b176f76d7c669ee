/*
 * Represents six locate-status values as fixed singleton objects, each paired with an int constant
 * from 0 to 5. from_int turns a decoded number into its object and value() gives the number back.
 * The helper uses these two methods to read and write the enum as an unsigned long.
 */
package org.omg.GIOP;

public final class LocateStatusType_1_2 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * This integer code is fixed at construction. Because the constructor is private, the class
   * itself creates only the six constants declared below.
   */
  private        int __value;

  public static final int _UNKNOWN_OBJECT = 0;
  public static final LocateStatusType_1_2 UNKNOWN_OBJECT = new LocateStatusType_1_2 (_UNKNOWN_OBJECT);
  public static final int _OBJECT_HERE = 1;
  public static final LocateStatusType_1_2 OBJECT_HERE = new LocateStatusType_1_2 (_OBJECT_HERE);
  public static final int _OBJECT_FORWARD = 2;
  public static final LocateStatusType_1_2 OBJECT_FORWARD = new LocateStatusType_1_2 (_OBJECT_FORWARD);
  public static final int _OBJECT_FORWARD_PERM = 3;
  public static final LocateStatusType_1_2 OBJECT_FORWARD_PERM = new LocateStatusType_1_2 (_OBJECT_FORWARD_PERM);
  public static final int _LOC_SYSTEM_EXCEPTION = 4;
  public static final LocateStatusType_1_2 LOC_SYSTEM_EXCEPTION = new LocateStatusType_1_2 (_LOC_SYSTEM_EXCEPTION);
  public static final int _LOC_NEEDS_ADDRESSING_MODE = 5;
  public static final LocateStatusType_1_2 LOC_NEEDS_ADDRESSING_MODE = new LocateStatusType_1_2 (_LOC_NEEDS_ADDRESSING_MODE);

  public int value ()
  {
    return __value;
  }

  public static LocateStatusType_1_2 from_int (int value)
  {
    // Each known code returns its shared constant, for example 3 gives OBJECT_FORWARD_PERM. Any
    // number outside 0 to 5, such as 6 or -1, falls to default and throws BAD_OPERATION.
    switch (value)
    {
      case _UNKNOWN_OBJECT:
        return UNKNOWN_OBJECT;
      case _OBJECT_HERE:
        return OBJECT_HERE;
      case _OBJECT_FORWARD:
        return OBJECT_FORWARD;
      case _OBJECT_FORWARD_PERM:
        return OBJECT_FORWARD_PERM;
      case _LOC_SYSTEM_EXCEPTION:
        return LOC_SYSTEM_EXCEPTION;
      case _LOC_NEEDS_ADDRESSING_MODE:
        return LOC_NEEDS_ADDRESSING_MODE;
      default:
        throw new org.omg.CORBA.BAD_OPERATION ();
    }
  }

  private LocateStatusType_1_2 (int value)
  {
    __value = value;
  }
}
