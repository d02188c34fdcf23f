package io.cyvania.mps.m3.typesystem;

import java.util.UUID;

import jetbrains.mps.errors.QuickFix_Runtime;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SNodeOperations;
import jetbrains.mps.lang.smodel.generator.smodelAdapter.SPropertyOperations;
import jetbrains.mps.smodel.SNodePointer;
import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;

import org.jetbrains.mps.openapi.language.SInterfaceConcept;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.model.SNode;

/**
 * Quick fix for an invalid or duplicate key: gives the keyed node a fresh random key, made the way
 * a new Language gets its key.
 */
public class assignNewId_QuickFix extends QuickFix_Runtime {
  public assignNewId_QuickFix() {
    super(new SNodePointer("r:dfa341eb-8025-4fe3-9c2f-96be582a9aae(io.cyvania.mps.m3.typesystem)", "1313442573143691866"));
  }

  public String getDescription(SNode node) {
    return "Assign new id";
  }

  /**
   * Nodes that are not IKeyed are left unchanged.
   */
  public void execute(SNode node) {
    if (!(SNodeOperations.isInstanceOf(node, CONCEPTS.IKeyed$4K))) {
      return;
    }
    SPropertyOperations.assign(SNodeOperations.cast(node, CONCEPTS.IKeyed$4K), PROPS.key$6Nzq, UUID.randomUUID().toString());
  }

  private static final class CONCEPTS {
    /*package*/ static final SInterfaceConcept IKeyed$4K = MetaAdapterFactory.getInterfaceConcept(130337768582238148L, -4713535242151210179L, 7434462380790650845L, "io.cyvania.mps.m3.structure.IKeyed");
  }

  private static final class PROPS {
    /*package*/ static final SProperty key$6Nzq = MetaAdapterFactory.getProperty(130337768582238148L, -4713535242151210179L, 7434462380790650845L, 2656571587264857353L, "key");
  }
}
