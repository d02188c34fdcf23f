package io.cyvania.mps.structure.attribute.structure;

import jetbrains.mps.smodel.runtime.IconResource;

/**
 * Both icons load the same "cyvania.png", resolved relative to this class.
 */
public class IconContainer {
  protected static IconResource ICON_CYVANIA_ENTITY_KEY = new IconResource("cyvania.png", IconContainer.class);
  protected static IconResource ICON_CYVANIA_LANGUAGE_KEY = new IconResource("cyvania.png", IconContainer.class);
}
