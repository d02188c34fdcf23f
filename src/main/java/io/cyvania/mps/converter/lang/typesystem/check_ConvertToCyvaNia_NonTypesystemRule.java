/*
 * Checks each ConvertLanguageToLionCore node, or sub-concept node, for languages that its listed
 * languages extend but that the list itself lacks. applyRule turns the children of the languages
 * link into SLanguage values. It hands them, with the repository and a LionCoreConstants built on
 * it, to the default ILanguageDependsOnFinder. When finder.missing() is non-empty, it reports an
 * error on the node's name. That error carries a provider for
 * fix_AddMissingExtendedLanguages_QuickFix, which repeats the same lookup and appends the missing
 * entries, while the nested LINKS, PROPS and CONCEPTS holders supply the meta-objects used here.
 */
package io.cyvania.mps.converter.lang.typesystem;

import io.cyvania.mps.converter.util.ILanguageDependsOnFinder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;
import io.cyvania.mps.m3.runtime.MpsLanguageConverter;

import java.util.List;

import jetbrains.mps.errors.BaseQuickFixProvider;
import jetbrains.mps.errors.IErrorReporter;
import jetbrains.mps.errors.messageTargets.MessageTarget;
import jetbrains.mps.errors.messageTargets.PropertyMessageTarget;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.IterableUtils;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.typesystem.runtime.AbstractNonTypesystemRule_Runtime;
import jetbrains.mps.lang.typesystem.runtime.IsApplicableStatus;
import jetbrains.mps.lang.typesystem.runtime.NonTypesystemRule_Runtime;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.typesystem.inference.TypeCheckingContext;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;

public class check_ConvertToCyvaNia_NonTypesystemRule extends AbstractNonTypesystemRule_Runtime
    implements NonTypesystemRule_Runtime {
  public check_ConvertToCyvaNia_NonTypesystemRule() {}

  /**
   * Runs for nodes accepted by isApplicableAndPattern; status is not read. The node's model must
   * be attached to a repository, because the repository is taken from it before the lookup.
   */
  public void applyRule(
      final SNode convertToCyvaNia,
      final TypeCheckingContext typeCheckingContext,
      IsApplicableStatus status) {
    final MpsLanguageConverter mpsLanguageConverter = MpsLanguageConverter.getInstance();
    SRepository repository =
        SNodeOperations.getModel(convertToCyvaNia).getRepository();
    // Each child of the languages link is converted to an SLanguage by the shared converter; the
    // finder's missing() result alone decides whether an error is raised.
    ILanguageDependsOnFinder finder =
        ILanguageDependsOnFinder.getDefault(
            repository,
            new LionCoreConstants(repository),
            ListSequence.fromList(
                    SLinkOperations.getChildren(convertToCyvaNia, LINKS.languages$Fuu8))
                .select(
                    new ISelector<SNode, SLanguage>() {
                      public SLanguage select(SNode it) {
                        return mpsLanguageConverter.toSLanguage(it);
                      }
                    }));
    // Copied into a list because it is read twice: once for the emptiness test and once to build
    // the message.
    List<SLanguage> missingLanguages = Sequence.fromIterable(finder.missing()).toListSequence();
    if (ListSequence.fromList(missingLanguages).isNotEmpty()) {
      // Anchoring the error on the name property makes the editor mark the node's name rather than
      // the whole node.
      MessageTarget errorTarget = new PropertyMessageTarget(PROPS.name$MnvL);
      // Example: if missing() yields languages named a.b and c.d, the message reads "Requires
      // extended languages: a.b, c.d"; the model reference and id that follow locate the rule's
      // definition for navigation from the error.
      IErrorReporter errorReporter =
          typeCheckingContext.reportTypeError(
              convertToCyvaNia,
              ("Requires extended languages: "
                  + IterableUtils.join(
                      ListSequence.fromList(missingLanguages)
                          .select(
                              new ISelector<SLanguage, String>() {
                                public String select(SLanguage it) {
                                  return it.getQualifiedName();
                                }
                              }),
                      ", ")),
              "r:ad055bac-45fa-40ab-952e-99cbe012c2a7(io.cyvania.mps.converter.lang.typesystem)",
              "5066961138995076525",
              null,
              errorTarget);
      // The quick fix is named by its fully qualified class name in a string, so moving or
      // renaming fix_AddMissingExtendedLanguages_QuickFix requires changing this string as well.
      BaseQuickFixProvider intentionProvider =
          new BaseQuickFixProvider(
              "io.cyvania.mps.converter.lang.typesystem.fix_AddMissingExtendedLanguages_QuickFix",
              "5066961138995086943",
              false);
      errorReporter.addIntentionProvider(intentionProvider);
    }
  }

  public SAbstractConcept getApplicableConcept() {
    return CONCEPTS.ConvertLanguageToLionCore$Dl;
  }

  /**
   * Sub-concepts of ConvertLanguageToLionCore also match, since the test is isSubConceptOf rather
   * than equality; no pattern is matched, so the second argument is null.
   */
  @Override
  public IsApplicableStatus isApplicableAndPattern(SNode argumentNode) {
    return new IsApplicableStatus(
        argumentNode.getConcept().isSubConceptOf(getApplicableConcept()), null);
  }

  /**
   * Returning false means rules declared for super-concepts still apply alongside this one.
   */
  @Override
  public boolean overrides() {
    return false;
  }

  /**
   * Containment link whose entries applyRule checks; the quick fix declares the same ids, so both
   * must change together to keep reading and writing the same list.
   */
  private static final class LINKS {
    /*package*/ static final SContainmentLink languages$Fuu8 =
        MetaAdapterFactory.getContainmentLink(
            -7498726969356238018L,
            -8276691455509188275L,
            1622443184644647655L,
            5066961138993587939L,
            "languages");
  }

  /**
   * Property of the checked node used as the error's message target.
   */
  private static final class PROPS {
    /*package*/ static final SProperty name$MnvL =
        MetaAdapterFactory.getProperty(
            -3554657779850784990L,
            -7236703803128771572L,
            1169194658468L,
            1169194664001L,
            "name");
  }

  private static final class CONCEPTS {
    /*package*/ static final SConcept ConvertLanguageToLionCore$Dl =
        MetaAdapterFactory.getConcept(
            -7498726969356238018L,
            -8276691455509188275L,
            5066961138993480707L,
            "io.cyvania.mps.converter.lang.structure.ConvertLanguageToLionCore");
  }
}
