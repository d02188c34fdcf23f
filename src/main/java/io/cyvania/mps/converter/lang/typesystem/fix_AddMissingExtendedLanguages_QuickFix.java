/*
 * Quick fix for the error raised by check_ConvertToCyvaNia_NonTypesystemRule. For a
 * ConvertLanguageToLionCore node, execute repeats that rule's lookup of missing extended languages
 * and appends one LanguageId child per missing language to the languages link. The lookup is
 * recomputed when the fix runs, not passed over from the check, so it reflects the node as it is
 * at that moment. createLanguageId_t238sp_a0a0a7a0 builds each new child from a language's
 * qualified name and id string, and the nested CONCEPTS, LINKS and PROPS holders supply the
 * meta-objects.
 */
package io.cyvania.mps.converter.lang.typesystem;

import io.cyvania.mps.converter.util.ILanguageDependsOnFinder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;
import io.cyvania.mps.m3.runtime.MpsLanguageConverter;

import java.util.List;

import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.internal.collections.runtime.ISelector;
import jetbrains.mps.internal.collections.runtime.ListSequence;
import jetbrains.mps.internal.collections.runtime.Sequence;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SLinkOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.builder.SNodeBuilder;

import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;

public class fix_AddMissingExtendedLanguages_QuickFix extends QuickFix_Runtime {
  /**
   * The pointer names the fix's source node in the typesystem model; the check rule's provider
   * refers to this class by its name.
   */
  public fix_AddMissingExtendedLanguages_QuickFix() {
    super(
        new SNodePointer(
            "r:ad055bac-45fa-40ab-952e-99cbe012c2a7(io.cyvania.mps.converter.lang.typesystem)",
            "5066961138995086940"));
  }

  /**
   * Fixed label, the same whatever the node or the number of missing languages.
   */
  public String getDescription(SNode inspectedNode) {
    return "Add missing extended languages";
  }

  /**
   * A node that is not a ConvertLanguageToLionCore instance is left unchanged, so invoking the fix
   * elsewhere does nothing.
   */
  public void execute(final SNode inspectedNode) {
    if (!(SNodeOperations.isInstanceOf(
        inspectedNode, CONCEPTS.ConvertLanguageToLionCore$Dl))) {
      return;
    }
    SNode convertNode =
        SNodeOperations.cast(inspectedNode, CONCEPTS.ConvertLanguageToLionCore$Dl);
    // Same converter, repository and finder inputs as the check rule, so both agree on what is
    // missing while the node stays unchanged.
    final MpsLanguageConverter mpsLanguageConverter = MpsLanguageConverter.getInstance();
    SRepository repository =
        SNodeOperations.getModel(inspectedNode).getRepository();
    ILanguageDependsOnFinder finder =
        ILanguageDependsOnFinder.getDefault(
            repository,
            new LionCoreConstants(repository),
            ListSequence.fromList(
                    SLinkOperations.getChildren(convertNode, LINKS.languages$Fuu8))
                .select(
                    new ISelector<SNode, SLanguage>() {
                      public SLanguage select(SNode it) {
                        return mpsLanguageConverter.toSLanguage(it);
                      }
                    }));
    // When nothing is missing, the loop body never runs and the node is untouched.
    List<SLanguage> missingLanguages = Sequence.fromIterable(finder.missing()).toListSequence();
    // Each missing language becomes one new child at the end of the languages link, keeping
    // existing entries and their order; missingLanguages is a snapshot and is not updated as
    // children are added.
    for (SLanguage ext : ListSequence.fromList(missingLanguages)) {
      // The namespace is the language's qualified name, and the id is the string form of
      // toSLanguageId(ext).
      ListSequence.fromList(SLinkOperations.getChildren(convertNode, LINKS.languages$Fuu8))
          .addElement(
              createLanguageId_t238sp_a0a0a7a0(
                  ext.getQualifiedName(), mpsLanguageConverter.toSLanguageId(ext).toString()));
    }
  }

  /**
   * Builds a detached LanguageId node with both properties set; init chooses the concept before
   * the properties are written, and the caller attaches the result by adding it to the languages
   * link.
   */
  private static SNode createLanguageId_t238sp_a0a0a7a0(String namespace, String languageId) {
    SNodeBuilder builder = new SNodeBuilder().init(CONCEPTS.LanguageId$UR);
    builder.setProperty(PROPS.namespace$dZq1, namespace);
    builder.setProperty(PROPS.languageId$dZD2, languageId);
    return builder.getResult();
  }

  /**
   * ConvertLanguageToLionCore uses the same ids as in the check rule so both handle the same
   * nodes; LanguageId is the concept of the children appended by execute.
   */
  private static final class CONCEPTS {
    /*package*/ static final SConcept ConvertLanguageToLionCore$Dl =
        MetaAdapterFactory.getConcept(
            -7498726969356238018L,
            -8276691455509188275L,
            5066961138993480707L,
            "io.cyvania.mps.converter.lang.structure.ConvertLanguageToLionCore");
    /*package*/ static final SConcept LanguageId$UR =
        MetaAdapterFactory.getConcept(
            8675788371017092295L,
            -9098312342032910879L,
            3542851458883438784L,
            "jetbrains.mps.lang.smodel.structure.LanguageId");
  }

  /**
   * Same ids as the check rule's languages link, so the fix writes to the list the check reads.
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
   * The namespace and languageId properties of LanguageId, filled from each missing language's
   * qualified name and id string.
   */
  private static final class PROPS {
    /*package*/ static final SProperty namespace$dZq1 =
        MetaAdapterFactory.getProperty(
            8675788371017092295L,
            -9098312342032910879L,
            3542851458883438784L,
            3542851458883439831L,
            "namespace");
    /*package*/ static final SProperty languageId$dZD2 =
        MetaAdapterFactory.getProperty(
            8675788371017092295L,
            -9098312342032910879L,
            3542851458883438784L,
            3542851458883439832L,
            "languageId");
  }
}
