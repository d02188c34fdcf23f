/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.host;

import java.util.ArrayList;
import java.util.List;
import jetbrains.mps.smodel.adapter.structure.ConceptRegistry;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;
import jetbrains.mps.smodel.runtime.ConceptDescriptor;
import jetbrains.mps.smodel.runtime.StructureAspectDescriptor;
import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SInterfaceConcept;

/** Each loaded language with its concepts, their kind, super concept and interfaces. */
public final class LanguagesCommand {
  private LanguagesCommand() {
  }

  public static String run(List<org.jetbrains.mps.openapi.model.SModel> models, List<String> rest) {
    if (!rest.isEmpty() || !models.isEmpty()) {
      throw new HostException("languages takes no arguments");
    }
    StringBuilder out = new StringBuilder();
    for (LanguageRuntime language : LanguageRegistry.getInstance().getAvailableLanguages()) {
      out.append(language.getNamespace()).append(" (").append(language.getId()).append(")\n");
      StructureAspectDescriptor structure = language.getAspect(StructureAspectDescriptor.class);
      if (structure == null) {
        continue;
      }
      for (ConceptDescriptor d : structure.getDescriptors()) {
        out.append("  ").append(line(ConceptRegistry.byId(d.getId()))).append('\n');
      }
    }
    return out.toString();
  }

  private static String line(SAbstractConcept concept) {
    StringBuilder b = new StringBuilder(concept.getName());
    List<String> interfaces = new ArrayList<>();
    if (concept instanceof SConcept) {
      SConcept c = (SConcept) concept;
      b.append(c.isAbstract() ? " abstract concept" : " concept").append(c.isRootable() ? " (root)" : "");
      if (c.getSuperConcept() != null) {
        b.append(" extends ").append(c.getSuperConcept().getName());
      }
      c.getSuperInterfaces().forEach(i -> interfaces.add(i.getName()));
      if (!interfaces.isEmpty()) {
        b.append(" implements ").append(String.join(", ", interfaces));
      }
    } else {
      b.append(" interface");
      ((SInterfaceConcept) concept).getSuperInterfaces().forEach(i -> interfaces.add(i.getName()));
      if (!interfaces.isEmpty()) {
        b.append(" extends ").append(String.join(", ", interfaces));
      }
    }
    return b.toString();
  }
}
