/*
 * Declares an MPS generator module that interprets its template models at runtime. It identifies
 * itself by a fixed module reference, registers one template model whose macro queries are served
 * by QueriesGenerated, and reports the languages its output may use.
 */
package io.cyvania.mps.testsupport.generator;

import io.cyvania.mps.testsupport.generator.templates.QueriesGenerated;

import java.util.Arrays;
import java.util.Collection;

import jetbrains.mps.generator.runtime.TemplateModuleInterpreted2;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.mps.openapi.language.SLanguage;
import org.jetbrains.mps.openapi.module.SModuleReference;
import org.jetbrains.mps.openapi.persistence.PersistenceFacade;

public class Generator extends TemplateModuleInterpreted2 {
  public Generator(LanguageRegistry languageRegistry, LanguageRuntime sourceLanguage, jetbrains.mps.smodel.Generator generator) {
    super(languageRegistry, sourceLanguage, generator);
  }

  @NotNull
  public SModuleReference getModuleReference() {
    // The string combines the module id with the module name in parentheses, and PersistenceFacade
    // parses it into a reference.
    return PersistenceFacade.getInstance().createModuleReference("9e7ea317-6ba7-45de-9fd2-8f7082148da8(io.cyvania.mps.testsupport.generator)");
  }

  @Override
  protected void fillTemplateModels(TemplateModuleInterpreted2.TemplateModels models) {
    // Binds the template model id to QueriesGenerated, so macro queries in that model are looked
    // up there.
    models.templates("r:90b2dabb-b694-4171-a55a-773dd4ff9833", QueriesGenerated.class);
  }

  public Collection<SLanguage> getTargetLanguages() {
    // Each language is identified by two longs forming its id plus its name; the returned list has
    // fixed size four.
    return Arrays.asList(MetaAdapterFactory.getLanguage(-935030926396207931l, -6610165693999523818l, "jetbrains.mps.baseLanguage"), MetaAdapterFactory.getLanguage(-200093298712821347l, -8038623698278341771l, "jetbrains.mps.baseLanguage.closures"), MetaAdapterFactory.getLanguage(-8968771020793164004l, -7182180101671965361l, "jetbrains.mps.baseLanguage.collections"), MetaAdapterFactory.getLanguage(-714818927241248010l, -5076282167675141386l, "jetbrains.mps.baseLanguage.unitTest"));
  }
}
