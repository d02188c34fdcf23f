/*
 * Registers one non-typesystem rule, check_ConvertToCyvaNia_NonTypesystemRule, in the inherited
 * rule list; the constructor adds no other rules.
 */
package io.cyvania.mps.converter.lang.typesystem;

import jetbrains.mps.lang.typesystem.runtime.BaseHelginsDescriptor;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;

public class TypesystemDescriptor extends BaseHelginsDescriptor {
  public TypesystemDescriptor() {
    NonTypesystemRule_Runtime nonTypesystemRule = new check_ConvertToCyvaNia_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);
  }
}
