/*
 * Builds the list of non-typesystem rules that the MPS type checker runs for m3 nodes. The
 * constructor creates one instance of each rule class and appends it to the inherited
 * myNonTypesystemRules list, which the BaseHelginsDescriptor base class holds. Thirteen rules are
 * added, and this constructor is the only place in the document where any of them is registered.
 */
package io.cyvania.mps.m3.typesystem;

import jetbrains.mps.lang.typesystem.runtime.BaseHelginsDescriptor;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;

/**
 * Registers every non-typesystem rule of the m3 language with the type checker.
 */
public class TypesystemDescriptor extends BaseHelginsDescriptor {
  public TypesystemDescriptor() {
    // A single local is reused for each rule; it only carries the new instance to the add call
    // that follows it.
    NonTypesystemRule_Runtime nonTypesystemRule = null;

    // Each rule is later matched to nodes through its own getApplicableConcept, so a rule class
    // that is not added here is never run, whatever concept it names.
    nonTypesystemRule = new check_AnnotationAnnotatesInScope_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_AnnotationExtendsInScope_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_Annotation_annotates_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_ConceptExtendsInScope_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_InterfaceReferenceInScope_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    // The two key rules come right after the scope checks; additions follow the alphabetical order
    // of the class names.
    nonTypesystemRule = new check_LanguageEntity_uniqueKeys_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_LanguageEntity_validKey_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_Language_version_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_LinkTypeInScope_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new check_PropertyTypeInScope_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    // The three uniqueness rules are added last; no rule shown here reads another's output, so the
    // order implies no dependency between rules.
    nonTypesystemRule = new classifier_uniqueNames_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new enum_uniqueNames_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

    nonTypesystemRule = new language_uniqueNames_NonTypesystemRule();
    myNonTypesystemRules.add(nonTypesystemRule);

  }
}
