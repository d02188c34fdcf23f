/*
 * Registers seven non-typesystem checks with the MPS typesystem runtime. The constructor creates
 * one instance of each rule and adds it to the inherited myNonTypesystemRules list, so the rules
 * exist once the descriptor has been constructed.
 */
package io.cyvania.mps.structure.attribute.typesystem;

import jetbrains.mps.lang.typesystem.runtime.BaseHelginsDescriptor;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;

public class TypesystemDescriptor extends BaseHelginsDescriptor {
  public TypesystemDescriptor() {
    // One variable is reused for every rule. Each instance is added to the list before the
    // variable is overwritten, so the list holds the rules in the order they appear here.
    NonTypesystemRule_Runtime nonTypesystemRule = null;

    nonTypesystemRule = new check_ICyvaNiaKey_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_SmartReference_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new dontAnnotateAnnotations_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new dontExtendSmartReference_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new dontReuseSmartReferences_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new onlyAnnotateNodes_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new unique_keys_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

  }
}
