package io.cyvania.mps.structure.attribute.typesystem;

import java.util.regex.Pattern;

import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.PropertyMessageTarget;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Checks the key property of every node whose concept is ICyvaNiaKey or a subconcept of it. It
 * reports an error on that property when the key is unusable.
 */
public class check_ICyvaNiaKey_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime implements NonTypesystemRule_Runtime {
  public check_ICyvaNiaKey_NonTypesystemRule() {
  }

  public void applyRule(SNode iCyvaNiaKey, TypeCheckingContext typeCheckingContext, IsApplicableStatus status) {
    // The null/empty test must come first. Short-circuiting keeps a null key away from
    // Pattern.matcher, which would throw. The pattern's "+" also rejects "", so an empty key is
    // caught either way.
    if ((isEmptyString(SPropertyOperations.getString(iCyvaNiaKey, PROPS.key)) || !(REGEXP.matcher(SPropertyOperations.getString(iCyvaNiaKey, PROPS.key)).matches()))) {

      MessageTarget errorTarget;
      errorTarget = new PropertyMessageTarget(PROPS.key);
      typeCheckingContext.reportTypeError(iCyvaNiaKey, "keys must not be empty and only contain numbers, latin letters, underscore, and dash", "r:11abd25b-f673-4ba1-918c-75032e053267(io.cyvania.mps.structure.attribute.typesystem)", "5605122842158757738", null, errorTarget);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.ICyvaNiaKey;
  }

  public IsApplicableStatus isApplicableAndPattern(SNode argument) {
    return new IsApplicableStatus(argument.getConcept().isSubConceptOf(this.getApplicableConcept()), null);
  }

  public boolean overrides() {
    return false;
  }

  private static boolean isEmptyString(String s) {
    return s == null || s.isEmpty();
  }
  private static final Pattern REGEXP;

  private static final class PROPS {
    /*package*/
    static final SProperty key = MetaAdapterFactory.getProperty(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, 7205279169712116354L, "key");
  }


  private static final class CONCEPTS {
    /*package*/
    static final SInterfaceConcept ICyvaNiaKey = MetaAdapterFactory.getInterfaceConcept(4692288087151495214L, -8432964995663575960L, 7205279169712116353L, "io.cyvania.mps.structure.attribute.structure.ICyvaNiaKey");

  }

  static {
    int flags = 0;

    // The pattern is ASCII only and must match the whole string. "my-key_1" passes, while "my
    // key", "a.b" and "ä" fail. Flags 0 means matching is case-sensitive, so both letter cases are
    // listed explicitly.
    REGEXP = Pattern.compile("[a-zA-Z0-9_\\-]+", flags);
  }
}
