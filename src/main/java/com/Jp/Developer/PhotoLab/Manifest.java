/*
 * Holds the package's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.Jp.Developer.PhotoLab;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.specialeffect.photoediteffect.photolab.permission.C2D_MESSAGE";
  }
}
