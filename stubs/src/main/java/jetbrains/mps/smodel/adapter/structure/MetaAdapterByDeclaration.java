/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel.adapter.structure;

import jetbrains.mps.smodel.LanguageModule;
import jetbrains.mps.smodel.adapter.ids.SDataTypeId;
import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.language.SDataType;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SModule;

/** Meta objects of the declarations in a language's structure model. */
public final class MetaAdapterByDeclaration {
  private MetaAdapterByDeclaration() {
  }

  /** the language of a language module; null for any other module */
  public static SLanguage getLanguage(SModule module) {
    if (!(module instanceof LanguageModule)) {
      return null;
    }
    LanguageRuntime language = ((LanguageModule) module).getLanguageRuntime();
    return MetaAdapterFactory.getLanguage(language.getId(), language.getNamespace());
  }

  /** the data type (primitive, constrained string or enumeration) a data type declaration declares */
  public static SDataType getDataType(SNode declaration) {
    SModel model = declaration.getModel();
    SLanguage language = model == null ? null : getLanguage(model.getModule());
    if (language == null) {
      throw new IllegalArgumentException("node " + declaration.getNodeId() + " is no declaration of a language's structure model");
    }
    return MetaAdapterFactory.getDataType(new SDataTypeId(language.getId(), Long.parseLong(declaration.getNodeId().toString())));
  }
}
